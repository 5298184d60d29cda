package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class RolePermissionDto implements Serializable {
	private Integer id;
	private Integer roleId;
	private Integer funcId;
}
