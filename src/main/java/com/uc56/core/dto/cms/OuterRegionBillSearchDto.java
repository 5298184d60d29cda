/*
 * Search criteria for cms_outer_region_bill; each non-null field must match exactly.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class OuterRegionBillSearchDto implements java.io.Serializable {
	Integer orgId;
	Integer areaId;
	String billMonth;
}
