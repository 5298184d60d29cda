package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class OuterRegionBillSearchDto implements Serializable {
	private Integer orgId;
	private Integer areaId;
	private String billMonth;
}
