/*
 * Serializable Lombok bean for cms_site_address_rel rows, saved or updated by id.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class SiteAddressRelDto implements java.io.Serializable {
	Integer id;
	Integer orgId;
	String customerName;
	String mobile;
	String address;
	Integer areaId;
	Integer status;
}
