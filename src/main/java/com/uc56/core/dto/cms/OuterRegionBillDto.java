package com.uc56.core.dto.cms;

import java.math.BigDecimal;

@lombok.Data
public class OuterRegionBillDto implements java.io.Serializable {
	private Integer id;
	private Integer orgId;
	private Integer areaId;
	private String billMonth;
	private BigDecimal amount;
}
