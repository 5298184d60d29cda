/*
 * Serializable Lombok criteria holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class FuncSearchDto implements java.io.Serializable {
	String funcName;
	Integer moduleId;
	String appName;
	Integer funcLevel;
}
