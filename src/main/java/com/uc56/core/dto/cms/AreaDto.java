package com.uc56.core.dto.cms;

import java.math.BigDecimal;

@lombok.Data
public class AreaDto implements java.io.Serializable {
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
