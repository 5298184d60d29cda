/*
 * Serializable Lombok data holder whose deposit is an exact BigDecimal.
 */
package com.uc56.core.dto.cms;

import java.math.BigDecimal;

@lombok.Data
public class OrgRegionInfoDto implements java.io.Serializable {
	Integer id;
	Integer orgId;
	Integer areaId;
	BigDecimal deposit;
	Integer status;
}
