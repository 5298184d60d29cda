/*
 * Handles vehicles in cms_car together with their child driver rows (cms_car_driver) and bear rows
 * (cms_car_bear), which are tied to the car by car_id. Writes to a car replace its child lists
 * through replace(). Deletes remove the children before the car row. Single-car lookups share
 * car().
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class CarServiceImpl implements ICarService {

	private BaseDao dao;

	public List<CarDto> findCarByCondition(CarDto carDto) {
		return dao.find("cms_car", carDto);
	}

	public CarDto findCarById(Integer carId) {
		return car("id", carId);
	}

	public CarDto findCarByCarCode(String carCode) {
		return car("car_code", carCode);
	}

	public String findMaxCarCode(String prefixCarCode) {
		// locate(...) = 1 keeps codes that begin with the prefix; max compares them as text.
		return dao.one(String.class, "select max(car_code) from cms_car where locate(?, car_code) = 1", prefixCarCode);
	}

	public CarDto findCarByCarName(String carName) {
		return car("car_name", carName);
	}

	public CarDto findCarByCarNo(String carNo) {
		return car("car_no", carNo);
	}

	/**
	 * The car id must be known before any child row can point to it, so the insert runs first.
	 * updateCar then writes the children and saves the car row again.
	 */
	public Integer createCar(CarDto carDto) {
		carDto.setId(dao.insert("cms_car", carDto));
		updateCar(carDto);
		return carDto.getId();
	}

	public Integer updateCar(CarDto carDto) {
		// A null list leaves that child table untouched, while an empty list deletes all of the
		// car's rows in it.
		replace("cms_car_driver", carDto.getId(), carDto.getCarDriverList(), CarDriverDto::setCarId);
		replace("cms_car_bear", carDto.getId(), carDto.getCarBearList(), CarBearDto::setCarId);
		return dao.update("cms_car", carDto, "id");
	}

	public Integer deleteCar(List<CarDto> carDtoList) {
		return dao.each(carDtoList, c -> {
			deleteCarDriverByCarId(c.getId());
			deleteCarBearByCarId(c.getId());
			return dao.delete("cms_car", "id", c.getId());
		});
	}

	public List<CarDto> findCarByOrgId(Integer orgId) {
		// The numbered placeholder ?1 is used twice with one argument. The query returns cars
		// owned by the org plus cars that have a bear row for it.
		return dao.list(CarDto.class, "select * from cms_car where org_id = ?1 or id in (select car_id from cms_car_bear where org_id = ?1)", orgId);
	}

	public List<CarDto> findAllCar() {
		return dao.find("cms_car", new CarDto());
	}

	public List<CarDto> findCarByModelId(Integer modelId) {
		return dao.list(CarDto.class, "select * from cms_car where model_id = ?", modelId);
	}

	public List<CarDriverDto> findCarDriverByCarId(Integer carId) {
		return dao.list(CarDriverDto.class, "select * from cms_car_driver where car_id = ?", carId);
	}

	public Integer deleteCarDriverByCarId(Integer carId) {
		return dao.delete("cms_car_driver", "car_id", carId);
	}

	public Integer deleteCarBearByCarId(Integer carId) {
		return dao.delete("cms_car_bear", "car_id", carId);
	}

	public List<CarBearDto> findCarBearByCarId(Integer carId) {
		return dao.list(CarBearDto.class, "select * from cms_car_bear where car_id = ?", carId);
	}

	/**
	 * Like findCarById, but also loads both child lists; null when the car does not exist.
	 */
	public CarDto findCarById2(Integer carId) {
		CarDto car = findCarById(carId);
		if (car != null) {
			car.setCarDriverList(findCarDriverByCarId(carId));
			car.setCarBearList(findCarBearByCarId(carId));
		}
		return car;
	}

	public List<Integer> findBearOrgByCondition(CarBearDto carBearDto) {
		return dao.find("cms_car_bear", carBearDto).stream().map(CarBearDto::getOrgId).collect(Collectors.toList());
	}

	private CarDto car(String column, Object value) {
		// column is pasted into the SQL, so only the literal column names used by the callers
		// belong here.
		return dao.one(CarDto.class, "select * from cms_car where " + column + " = ?", value);
	}

	/**
	 * Delete-then-insert: each row gets carId set before it is inserted.
	 */
	private <T> void replace(String table, Integer carId, List<T> rows, BiConsumer<T, Integer> setCarId) {
		if (rows != null) {
			dao.delete(table, "car_id", carId);
			rows.forEach(row -> {
				setCarId.accept(row, carId);
				dao.insert(table, row);
			});
		}
	}
}
