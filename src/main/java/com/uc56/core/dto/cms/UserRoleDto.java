package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserRoleDto implements Serializable {
	private Integer id;
	private Integer userId;
	private Integer roleId;
}
