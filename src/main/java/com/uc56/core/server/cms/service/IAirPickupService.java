package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.AirPickupDto;

import java.util.List;

/**
 * Edit and delete both take a whole list of DTOs in one call and report back a single Integer,
 * while the condition query takes one DTO as its filter.
 */
public interface IAirPickupService{

	/**
	 * 条件查询
	 * @param airPickupDto
	 * @return
	 * @throws Exception
	 */
	public List<AirPickupDto>findAirPickupByCondition(AirPickupDto airPickupDto) throws Exception;
	
	/**
	 * 编辑
	 * @param airPickupDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer updateAirPickupByEdit(List<AirPickupDto> airPickupDtoList) throws Exception;
	
	/**
	 * 删除
	 * @param airPickupDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer deleteAirPickup(List<AirPickupDto> airPickupDtoList) throws Exception;
}
