package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.RecExtraFeeDto;

import java.util.List;

/**
 * Both write methods take a list and return one Integer for the whole batch, and every method
 * declares Exception.
 */
public interface IRecExtraFeeService {

	/**
	 * 根据条件查询附加服务与是否需要额外费用关联
	 * @param recExtraFee
	 * @return
	 * @throws Exception
	 */
	public List<RecExtraFeeDto> findRecExtraFeeByCondition(RecExtraFeeDto recExtraFee) throws Exception;

	/**
	 * 批量添加
	 * @param recExtraFeeDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer updateRecExtraFee(List<RecExtraFeeDto> recExtraFeeDtoList) throws Exception;

	/**
	 * 删除
	 * @param recExtraFeeDtoList
	 * @return
	 */
	public Integer deleteRecExtraFee(List<RecExtraFeeDto> recExtraFeeDtoList) throws Exception;

}
