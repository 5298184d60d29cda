package com.uc56.core.dto.cms;

import java.util.List;

@lombok.Data
public class ModuleDto implements java.io.Serializable {
	private Integer id;
	private String moduleName;
	private String appName;
	private Integer moduleIndex;
	private List<FuncDto> funcList;
}
