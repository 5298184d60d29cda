package com.uc56.core.dto.cms;

@lombok.Data
public class CustomAreaDto implements java.io.Serializable {
	private Integer id;
	private String customAreaName;
	private Integer areaId;
	private Integer orgId;
	private Integer status;
}
