/*
 * Serializable Lombok criteria holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class EmpSearchDto implements java.io.Serializable {
	String empCode;
	String empName;
	Integer orgId;
	String mobile;
	String userCode;
	Integer machineCodeLock;
}
