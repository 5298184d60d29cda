package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserDto implements Serializable {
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
