package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class AreaSearchDto implements Serializable {
	private String areaCode;
	private String areaName;
	private Integer parentAreaId;
	private Integer areaLevel;
	private Integer orgId;
}
