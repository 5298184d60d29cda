package com.uc56.core.dto.cms;

@lombok.Data
public class UserRoleDto implements java.io.Serializable {
	private Integer id;
	private Integer userId;
	private Integer roleId;
}
