package com.uc56.core.dto.cms;

import java.math.BigDecimal;

@lombok.Data
public class OrgRegionInfoDto implements java.io.Serializable {
	private Integer id;
	private Integer orgId;
	private Integer areaId;
	private BigDecimal deposit;
	private Integer status;
}
