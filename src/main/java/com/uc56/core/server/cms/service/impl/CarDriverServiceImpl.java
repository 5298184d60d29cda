/*
 * Inserts, updates and deletes cms_car_driver rows, and reads one by id.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class CarDriverServiceImpl implements ICarDriverService {

	private BaseDao dao;

	public Integer createCarDriver(List<CarDriverDto> carDriverDtoList) {
		// Counts 1 for each insert that returned a key and 0 when the key was null.
		return dao.each(carDriverDtoList, d -> dao.insert("cms_car_driver", d) == null ? 0 : 1);
	}

	public Integer deleteCarDriverByCarId(Integer carId) {
		return dao.delete("cms_car_driver", "car_id", carId);
	}

	public Integer updateCarDriver(List<CarDriverDto> carDriverDtoList) {
		return dao.each(carDriverDtoList, d -> dao.update("cms_car_driver", d, "id"));
	}

	public Integer deleteCarDriver(List<CarDriverDto> carDriverDtoList) {
		return dao.delete("cms_car_driver", carDriverDtoList);
	}

	public CarDriverDto findDriverById(Integer driverId) {
		return dao.byId(CarDriverDto.class, "cms_car_driver", driverId);
	}
}
