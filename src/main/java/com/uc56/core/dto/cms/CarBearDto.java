/*
 * Serializable Lombok data holder that CarDto nests in its carBearList.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class CarBearDto implements java.io.Serializable {
	Integer id;
	Integer carId;
	Integer orgId;
}
