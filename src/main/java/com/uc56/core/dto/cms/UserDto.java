/*
 * Serializable Lombok data holder with generated accessors, value-based equality and toString.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class UserDto implements java.io.Serializable {
	Integer id;
	String userCode;
	String password;
	Integer empId;
	Integer status;
	Integer machineCodeLock;
	String newPassword;
	String empName;
	Integer orgId;
}
