package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OuterRegionBillDto implements Serializable {
	private Integer id;
	private Integer orgId;
	private Integer areaId;
	private String billMonth;
	private BigDecimal amount;
}
