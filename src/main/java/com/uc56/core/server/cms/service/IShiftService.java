package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.ShiftDto;

import java.util.List;

/**
 * Shift ids and finance center ids are Integer. deleteShift takes a list and returns one Integer
 * for the batch.
 */
public interface IShiftService {
	
	/**
	 * 根据条件查询班次信息
	 * @param shift
	 * @return
	 * @throws Exception
	 */
	public List<ShiftDto> findShiftByCondition(ShiftDto shift) throws Exception;
	
	/**
	 * 根据班次id查询班次信息
	 * @param shiftId
	 * @return
	 * @throws Exception
	 */
	public ShiftDto findShiftById(Integer shiftId) throws Exception;
	
	/**
	 * 创建班次信息
	 * @param shift
	 * @return
	 * @throws Exception
	 */
	public Integer createShift(ShiftDto shift) throws Exception;
	
	/**
	 * 更新班次信息
	 * @param shift
	 * @return
	 * @throws Exception
	 */
	public Integer updateShift(ShiftDto shift) throws Exception;
	
	/**
	 * 删除班次信息
	 * @param shifts
	 * @return
	 * @throws Exception
	 */
	public Integer deleteShift(List<ShiftDto> shifts) throws Exception;

	/**
	 * 根据财务部门id查询班次信息
	 * @param financeCenterId
	 * @return
	 * @throws Exception
	 */
	public List<ShiftDto> findShiftByFinanceCenter(Integer financeCenterId)
			throws Exception;
	
}
