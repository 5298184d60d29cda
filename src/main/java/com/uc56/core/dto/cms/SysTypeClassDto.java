/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class SysTypeClassDto implements java.io.Serializable {
	String sysTypeClassFId;
	String sysTypeClassName;
}
