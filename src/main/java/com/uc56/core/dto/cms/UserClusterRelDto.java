package com.uc56.core.dto.cms;

@lombok.Data
public class UserClusterRelDto implements java.io.Serializable {
	private Integer id;
	private Integer userId;
	private String machineClusterCode;
}
