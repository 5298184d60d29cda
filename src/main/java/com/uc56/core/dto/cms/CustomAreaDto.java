/*
 * Serializable Lombok bean for cms_custom_area rows; status 0 marks a soft-deleted row.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class CustomAreaDto implements java.io.Serializable {
	Integer id;
	String customAreaName;
	Integer areaId;
	Integer orgId;
	Integer status;
}
