package com.uc56.core.dto.cms;

@lombok.Data
public class OuterRegionBillSearchDto implements java.io.Serializable {
	private Integer orgId;
	private Integer areaId;
	private String billMonth;
}
