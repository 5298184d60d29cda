package com.uc56.core.dto.cms;

@lombok.Data
public class RolePermissionDto implements java.io.Serializable {
	private Integer id;
	private Integer roleId;
	private Integer funcId;
}
