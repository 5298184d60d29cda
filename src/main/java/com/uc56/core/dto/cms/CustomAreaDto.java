package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class CustomAreaDto implements Serializable {
	private Integer id;
	private String customAreaName;
	private Integer areaId;
	private Integer orgId;
	private Integer status;
}
