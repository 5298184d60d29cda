package com.uc56.core.dto.cms;

@lombok.Data
public class RoleDto implements java.io.Serializable {
	private Integer id;
	private String roleName;
	private Integer roleLevel;
	private Integer orgId;
	private Integer status;
}
