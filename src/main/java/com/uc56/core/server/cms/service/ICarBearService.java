package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.CarBearDto;

import java.util.List;

/**
 * Create, update and delete all take lists. deleteCarBearByCarId clears records by car id instead
 * of by DTO.
 */
public interface ICarBearService {

	/**
	 * 新增网点车辆归属信息
	 * @param carBearDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer createCarBear(List<CarBearDto> carBearDtoList) throws Exception;
	
	/**
	 * 根据车辆id删除网点归属信息
	 * @param carId
	 * @return
	 * @throws Exception
	 */
	public Integer deleteCarBearByCarId(Integer carId) throws Exception;
	
	/**
	 * 批量编辑车辆网点归属信息
	 * @param carBearDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer updateCarBear(List<CarBearDto> carBearDtoList) throws Exception;
	
	/**
	 * 批量删除车辆网点归属信息
	 * @param carBearDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer deleteCarBear(List<CarBearDto> carBearDtoList) throws Exception;
}
