package com.uc56.core.dto.cms;

@lombok.Data
public class SysTypeClassDto implements java.io.Serializable {
	private String sysTypeClassFId;
	private String sysTypeClassName;
}
