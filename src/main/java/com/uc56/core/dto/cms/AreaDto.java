package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class AreaDto implements Serializable {
	private Integer id;
	private String areaCode;
	private String areaName;
	private Integer parentAreaId;
	private Integer areaLevel;
	private Integer orgId;
	private Integer financeCenterId;
	private BigDecimal maxGp;
	private BigDecimal maxVipGp;
	private Integer status;
	private String orgName;
	private String provinceName;
	private String cityName;
	private String countyName;
}
