package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserClusterRelDto implements Serializable {
	private Integer id;
	private Integer userId;
	private String machineClusterCode;
}
