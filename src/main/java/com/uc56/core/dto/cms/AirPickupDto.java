/*
 * Serializable Lombok bean for cms_air_pickup rows, used by AirPickupServiceImpl.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class AirPickupDto implements java.io.Serializable {
	Integer id;
	Integer orgId;
	String airportCode;
	String partnerId;
	Integer status;
}
