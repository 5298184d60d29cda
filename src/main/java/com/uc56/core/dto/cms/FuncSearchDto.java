package com.uc56.core.dto.cms;

@lombok.Data
public class FuncSearchDto implements java.io.Serializable {
	private String funcName;
	private Integer moduleId;
	private String appName;
	private Integer funcLevel;
}
