package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.CarBearDto;
import com.uc56.core.dto.cms.CarDriverDto;
import com.uc56.core.dto.cms.CarDto;

import java.util.List;

/**
 * These cover car lookups and edits. Driver and site ownership records are reached by car id
 * through findCarDriverByCarId, findCarBearByCarId and their delete counterparts.
 */
public interface ICarService {

	/**
	 * 根据条件查询车辆信息
	 * @param carDto
	 * @return
	 * @throws Exception
	 */
	public List<CarDto> findCarByCondition(CarDto carDto) throws Exception;
	
	/**
	 * 根据id查询车辆信息
	 * @param carId
	 * @return
	 * @throws Exception
	 */
	public CarDto findCarById(Integer carId) throws Exception;
	
	/**
	 * 根据code查询车辆信息
	 * @param carCode
	 * @return
	 * @throws Exception
	 */
	public CarDto findCarByCarCode(String carCode) throws Exception;

	/**
	 * This takes a code prefix and returns the highest matching car code as a String.
	 */
	public String findMaxCarCode(String prefixCarCode) throws Exception;
	
	/**
	 * 根据name来查询车辆信息
	 * @param carName
	 * @return
	 * @throws Exception
	 */
	public CarDto findCarByCarName(String carName) throws Exception;
	
	/**
	 * 根据车牌号码查询车辆信息
	 * @param carNo
	 * @return
	 * @throws Exception
	 */
	public CarDto findCarByCarNo(String carNo) throws Exception;
	
	/**
	 * 新增车辆信息
	 * @param carDto
	 * @return
	 * @throws Exception
	 */
	public Integer createCar(CarDto carDto) throws Exception;

	/**
	 * 修改车辆信息
	 * @param carDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateCar(CarDto carDto) throws Exception;
	
	/**
	 * Delete takes a list of CarDto, unlike the single-car create and update.
	 */
	public Integer deleteCar(List<CarDto> carDtoList) throws Exception;
	
	public List<CarDto> findCarByOrgId(Integer orgId) throws Exception;
	
	public List<CarDto> findAllCar() throws Exception;
	
	/**
	 * 根据车型编号查询车辆信息
	 * @param modelId
	 * @return
	 * @throws Exception
	 */
	public List<CarDto> findCarByModelId(Integer modelId) throws Exception;
	
	/**
	 * 根据车辆id查询相应的驾驶员信息
	 * @param carId
	 * @return
	 * @throws Exception
	 */
	public List<CarDriverDto> findCarDriverByCarId(Integer carId) throws Exception;
	
	/**
	 * 根据车辆id删除驾驶员信息
	 * @param carId
	 * @return
	 * @throws Exception
	 */
	public Integer deleteCarDriverByCarId(Integer carId) throws Exception;
	
	/**
	 * 根据车辆id删除归属信息
	 * @param carId
	 * @return
	 * @throws Exception
	 */
	public Integer deleteCarBearByCarId(Integer carId) throws Exception;
	
	/**
	 * 根据车辆编号查询网点归属信息
	 * @param carId
	 * @return
	 * @throws Exception
	 */
	public List<CarBearDto> findCarBearByCarId(Integer carId) throws Exception;
	
	/**
	 * 根据车辆编号查询车辆信息
	 * @param carId
	 * @return
	 * @throws Exception
	 */
	public CarDto findCarById2(Integer carId) throws Exception;
	
	/**
	 * 根据车辆id查询网点id
	 * @param carBearDto
	 * @return
	 * @throws Exception
	 */
	public List<Integer> findBearOrgByCondition(CarBearDto carBearDto) throws Exception;
}
