/*
 * Handles create, read, update and delete for shift rows in cms_shift through BaseDao, and lists
 * shifts by finance center with a parameterised select.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class ShiftServiceImpl implements IShiftService {

	private BaseDao dao;

	public List<ShiftDto> findShiftByCondition(ShiftDto shift) {
		return dao.find("cms_shift", shift);
	}

	public ShiftDto findShiftById(Integer shiftId) {
		return dao.byId(ShiftDto.class, "cms_shift", shiftId);
	}

	public Integer createShift(ShiftDto shift) {
		return dao.insert("cms_shift", shift);
	}

	public Integer updateShift(ShiftDto shift) {
		return dao.update("cms_shift", shift, "id");
	}

	public Integer deleteShift(List<ShiftDto> shifts) {
		// Deletes the rows for the given DTOs in one DAO call. The tests pass in DTOs that were
		// just fetched, such as the result of findShiftByFinanceCenter.
		return dao.delete("cms_shift", shifts);
	}

	public List<ShiftDto> findShiftByFinanceCenter(Integer financeCenterId) {
		return dao.list(ShiftDto.class, "select * from cms_shift where finance_center_id = ?", financeCenterId);
	}
}
