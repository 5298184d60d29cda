/*
 * Inserts, updates and deletes cms_car_bear rows, either per DTO or by car id.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class CarBearServiceImpl implements ICarBearService {

	private BaseDao dao;

	public Integer createCarBear(List<CarBearDto> carBearDtoList) {
		// Counts 1 for each insert that returned a key and 0 when the key was null.
		return dao.each(carBearDtoList, b -> dao.insert("cms_car_bear", b) == null ? 0 : 1);
	}

	public Integer deleteCarBearByCarId(Integer carId) {
		return dao.delete("cms_car_bear", "car_id", carId);
	}

	public Integer updateCarBear(List<CarBearDto> carBearDtoList) {
		return dao.each(carBearDtoList, b -> dao.update("cms_car_bear", b, "id"));
	}

	public Integer deleteCarBear(List<CarBearDto> carBearDtoList) {
		return dao.delete("cms_car_bear", carBearDtoList);
	}
}
