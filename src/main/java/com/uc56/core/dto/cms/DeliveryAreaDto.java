/*
 * Serializable Lombok data holder with generated accessors and value-based equality, all fields
 * scalar.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class DeliveryAreaDto implements java.io.Serializable {
	Integer id;
	Integer accOrgId;
	Integer streetId;
	Integer countyId;
	String contactCode;
	Integer auditFlag;
	Integer status;
	Integer num;
}
