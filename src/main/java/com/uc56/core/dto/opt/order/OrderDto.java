/*
 * Serializable Lombok bean whose rec fields AreaServiceImpl.updateSiteAddress writes to
 * cms_site_address_rel.
 */
package com.uc56.core.dto.opt.order;

@lombok.Data
public class OrderDto implements java.io.Serializable {
	Integer orgId;
	String recCustomerName;
	String recMobile;
	String recAddress;
	Integer recAreaId;
}
