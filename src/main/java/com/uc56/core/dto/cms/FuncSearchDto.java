package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class FuncSearchDto implements Serializable {
	private String funcName;
	private Integer moduleId;
	private String appName;
	private Integer funcLevel;
}
