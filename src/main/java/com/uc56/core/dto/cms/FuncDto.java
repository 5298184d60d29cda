package com.uc56.core.dto.cms;

@lombok.Data
public class FuncDto implements java.io.Serializable {
	private Integer id;
	private String funcName;
	private Integer moduleId;
	private String appName;
	private Integer funcIndex;
	private Integer funcLevel;
	private Integer flag;
}
