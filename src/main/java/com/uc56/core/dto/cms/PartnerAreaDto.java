/*
 * Serializable Lombok bean for cms_partner_area rows, read by AreaServiceImpl lookups.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class PartnerAreaDto implements java.io.Serializable {
	Integer id;
	String partnerCode;
	String partAreaCode;
	String partAreaName;
	String parentAreaName;
	Integer areaId;
}
