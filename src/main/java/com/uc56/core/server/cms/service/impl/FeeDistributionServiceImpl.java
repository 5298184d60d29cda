/*
 * Provides plain create, read, update and delete on cms_fee_distribution through the injected
 * BaseDao, keyed by id, plus one lookup by peer site. The update and create methods discard the
 * dao's return value.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class FeeDistributionServiceImpl implements IFeeDistributionService {

	private static final String TABLE = "cms_fee_distribution";

	private BaseDao dao;

	public FeeDistributionDto findFeeDistributionById(Integer id) {
		return dao.byId(FeeDistributionDto.class, TABLE, id);
	}

	public List<FeeDistributionDto> findFeeDistributionByCondition(FeeDistributionDto dto) {
		return dao.find(TABLE, dto);
	}

	public void updateFeeDistribution(FeeDistributionDto dto) {
		dao.update(TABLE, dto, "id");
	}

	public void createFeeDistribution(FeeDistributionDto dto) {
		dao.insert(TABLE, dto);
	}

	public Integer deleteFeeDistribution(List<FeeDistributionDto> list) {
		return dao.delete(TABLE, list);
	}

	public FeeDistributionDto findFeeDistributionByPeerSite(Integer idPeerSite) {
		// Single-record lookup by the id_peer_site column instead of the primary key.
		return dao.one(FeeDistributionDto.class, "select * from " + TABLE + " where id_peer_site = ?", idPeerSite);
	}
}
