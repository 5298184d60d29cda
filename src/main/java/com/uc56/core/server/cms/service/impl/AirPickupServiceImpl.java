/*
 * Serves cms_air_pickup through BaseDao: lookup by the example DTO's non-null fields, save per row
 * and delete by id, with counts summed over the list.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class AirPickupServiceImpl implements IAirPickupService {

	private BaseDao dao;

	public List<AirPickupDto> findAirPickupByCondition(AirPickupDto airPickupDto) {
		return dao.find("cms_air_pickup", airPickupDto);
	}

	public Integer updateAirPickupByEdit(List<AirPickupDto> airPickupDtoList) {
		// Rows with an id are updated, rows without are inserted.
		return dao.each(airPickupDtoList, a -> dao.save("cms_air_pickup", a));
	}

	public Integer deleteAirPickup(List<AirPickupDto> airPickupDtoList) {
		return dao.delete("cms_air_pickup", airPickupDtoList);
	}
}
