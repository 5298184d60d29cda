package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class FeeDistributionServiceImpl implements IFeeDistributionService {

	private static final String T = "cms_fee_distribution";

	private BaseDao dao;

	public FeeDistributionDto findFeeDistributionById(Integer id) {
		return dao.byId(FeeDistributionDto.class, T, id);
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
		return dao.delete(T, list);
	}

	public FeeDistributionDto findFeeDistributionByPeerSite(Integer idPeerSite) {
		return dao.one(FeeDistributionDto.class, "select * from " + T + " where id_peer_site = ?", idPeerSite);
	}
}
