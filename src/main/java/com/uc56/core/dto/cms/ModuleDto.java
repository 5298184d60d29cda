package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ModuleDto implements Serializable {
	private Integer id;
	private String moduleName;
	private String appName;
	private Integer moduleIndex;
	private List<FuncDto> funcList;
}
