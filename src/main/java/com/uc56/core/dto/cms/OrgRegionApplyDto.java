/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class OrgRegionApplyDto implements java.io.Serializable {
	Integer id;
	Integer orgId;
	Integer areaId;
	Integer status;
	Date applyTime;
}
