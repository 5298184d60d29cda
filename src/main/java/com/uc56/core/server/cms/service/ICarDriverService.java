package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.CarDriverDto;

import java.util.List;

/**
 * Create, update and delete take lists of driver DTOs. deleteCarDriverByCarId removes records by
 * car id, and findDriverById looks up one driver.
 */
public interface ICarDriverService {

	/**
	 * 新增车辆驾驶员信息
	 * @param carDriverDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer createCarDriver(List<CarDriverDto> carDriverDtoList) throws Exception;
	
	/**
	 * 根据车辆id删除车辆驾驶员信息
	 * @param carId
	 * @return
	 * @throws Exception
	 */
	public Integer deleteCarDriverByCarId(Integer carId) throws Exception;
	
	/**
	 * 根据车辆编号编辑车辆驾驶员信息
	 * @param carDriverDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer updateCarDriver(List<CarDriverDto> carDriverDtoList) throws Exception;
	
	/**
	 * 根据车辆编号删除车辆驾驶员信息
	 * @param carDriverDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer deleteCarDriver(List<CarDriverDto> carDriverDtoList) throws Exception;
	
	/**
	 * 根据车辆驾驶员id查询驾驶员信息
	 * @param driverId
	 * @return
	 * @throws Exception
	 */
	public CarDriverDto findDriverById(Integer driverId) throws Exception;
	
}
