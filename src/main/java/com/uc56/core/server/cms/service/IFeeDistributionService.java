/*
 * Declares lookup, edit, create and delete of fee distribution records, by Integer id, by an
 * example DTO or by peer site id. All methods throw Exception.
 */
package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.FeeDistributionDto;

import java.util.List;

/**
 * Update and create return void, so callers get no count or key back and learn of failure only
 * through a thrown exception.
 */
public interface IFeeDistributionService {
	
	// 根据ID查询费用分配信息
	public FeeDistributionDto findFeeDistributionById(Integer id) throws Exception;

	// 根据条件查询费用分配信息
	public List<FeeDistributionDto> findFeeDistributionByCondition(FeeDistributionDto feeDistributionDto) throws Exception;
	
	// 根据ID修改费用分配信息
	public void updateFeeDistribution(FeeDistributionDto feeDistributionDto) throws Exception;
	
	// 新增费用分配信息
	public void createFeeDistribution(FeeDistributionDto feeDistributionDto) throws Exception;

	// 根据ID删除费用分配信息
	public Integer deleteFeeDistribution(List<FeeDistributionDto> feeDistributionDtoList) throws Exception;

	// 根据结算部门获取其费用分配信息
	public FeeDistributionDto findFeeDistributionByPeerSite(Integer idPeerSite) throws Exception;
}
