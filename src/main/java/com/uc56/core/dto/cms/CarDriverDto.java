/*
 * Serializable Lombok data holder that CarDto nests in its carDriverList.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class CarDriverDto implements java.io.Serializable {
	Integer id;
	Integer carId;
	String driverName;
	String mobile;
}
