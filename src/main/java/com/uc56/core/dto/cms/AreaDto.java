/*
 * Serializable bean for a cms_area row; orgName is filled by findAreaUnionOrg's join, and the
 * province, city and county names are input to findByStreetAreaName.
 */
package com.uc56.core.dto.cms;

import java.math.BigDecimal;

@lombok.Data
public class AreaDto implements java.io.Serializable {
	Integer id;
	String areaCode;
	String areaName;
	Integer parentAreaId;
	Integer areaLevel;
	Integer orgId;
	Integer financeCenterId;
	BigDecimal maxGp;
	BigDecimal maxVipGp;
	Integer status;
	String orgName;
	String provinceName;
	String cityName;
	String countyName;
}
