/*
 * Serializable Lombok pair of key fields with value-based equals, hashCode and both constructors.
 */
package com.uc56.core.entity.cms;

@lombok.Data
@lombok.NoArgsConstructor
@lombok.AllArgsConstructor
public class SysTypePk implements java.io.Serializable {
	String sysTypeClassFId;
	String sysTypeFId;
}
