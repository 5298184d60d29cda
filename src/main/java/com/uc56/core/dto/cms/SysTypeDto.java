package com.uc56.core.dto.cms;

@lombok.Data
public class SysTypeDto implements java.io.Serializable {
	private String sysTypeClassFId;
	private String sysTypeFId;
	private String sysTypeName;
	private Integer status;
}
