package com.uc56.core.dto.cms;

@lombok.Data
public class UserDto implements java.io.Serializable {
	private Integer id;
	private String userCode;
	private String password;
	private Integer empId;
	private Integer status;
	private Integer machineCodeLock;
	private String newPassword;
	private String empName;
	private Integer orgId;
}
