/*
 * Serializable Lombok criteria holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class OrgRegionApplySearchDto implements java.io.Serializable {
	Integer orgId;
	Integer status;
}
