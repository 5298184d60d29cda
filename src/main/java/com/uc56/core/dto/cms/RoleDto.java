package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoleDto implements Serializable {
	private Integer id;
	private String roleName;
	private Integer roleLevel;
	private Integer orgId;
	private Integer status;
}
