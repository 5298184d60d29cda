package com.uc56.core.entity.cms;

@lombok.Data
public class SysTypePk implements java.io.Serializable {
	private String sysTypeClassFId;
	private String sysTypeFId;
}
