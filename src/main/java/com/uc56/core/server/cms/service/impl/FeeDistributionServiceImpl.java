package com.uc56.core.server.cms.service.impl;

import java.util.List;

import com.uc56.core.dto.cms.FeeDistributionDto;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.IFeeDistributionService;

public class FeeDistributionServiceImpl implements IFeeDistributionService {

	private static final String T = "cms_fee_distribution";

	private BaseDao dao;

	public FeeDistributionServiceImpl(BaseDao dao) {
		this.dao = dao;
	}

	public FeeDistributionDto findFeeDistributionById(Integer id) {
		return dao.one(FeeDistributionDto.class, "select * from " + T + " where id = ?", id);
	}

	public List<FeeDistributionDto> findFeeDistributionByCondition(FeeDistributionDto dto) {
		return dao.find(T, dto);
	}

	public void updateFeeDistribution(FeeDistributionDto dto) {
		dao.update(T, dto, "id");
	}

	public void createFeeDistribution(FeeDistributionDto dto) {
		dao.insert(T, dto);
	}

	public Integer deleteFeeDistribution(List<FeeDistributionDto> list) {
		return dao.each(list, f -> dao.execute("delete from " + T + " where id = ?", f.getId()));
	}

	public FeeDistributionDto findFeeDistributionByPeerSite(Integer idPeerSite) {
		return dao.one(FeeDistributionDto.class, "select * from " + T + " where id_peer_site = ?", idPeerSite);
	}
}
