/*
 * Serializable Lombok bean for cms_outer_region_bill rows returned by AreaServiceImpl searches.
 */
package com.uc56.core.dto.cms;

import java.math.BigDecimal;

@lombok.Data
public class OuterRegionBillDto implements java.io.Serializable {
	Integer id;
	Integer orgId;
	Integer areaId;
	String billMonth;
	BigDecimal amount;
}
