/*
 * Serializable Lombok bean that nests its CarDriverDto and CarBearDto lists beside its own fields.
 */
package com.uc56.core.dto.cms;

import java.util.List;

@lombok.Data
public class CarDto implements java.io.Serializable {
	Integer id;
	String carCode;
	String carName;
	String carNo;
	Integer modelId;
	Integer orgId;
	Integer status;
	List<CarDriverDto> carDriverList;
	List<CarBearDto> carBearList;
}
