package com.uc56.core.server.cms.service.impl;

import java.util.List;

import com.uc56.core.dto.cms.EmpDto;
import com.uc56.core.dto.cms.OrgPeerRelDto;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.IOrgPeerRelService;

public class OrgPeerRelServiceImpl implements IOrgPeerRelService {

	private BaseDao dao;

	public OrgPeerRelServiceImpl(BaseDao dao) {
		this.dao = dao;
	}

	public OrgPeerRelDto findOrgPeerRelById(Integer orgPeenId) throws Exception {
		return dao.one(OrgPeerRelDto.class, "select * from cms_org_peer_rel where id = ?", orgPeenId);
	}

	public List<OrgPeerRelDto> findOrgPeerRelByCondition(OrgPeerRelDto orgPeerRel) throws Exception {
		return dao.find("cms_org_peer_rel", orgPeerRel);
	}

	public Integer createOrgPeerRel(OrgPeerRelDto orgPeerRel) throws Exception {
		return dao.insert("cms_org_peer_rel", orgPeerRel);
	}

	public Integer updateOrgPeerRel(OrgPeerRelDto orgPeerRel) throws Exception {
		return dao.update("cms_org_peer_rel", orgPeerRel, "id");
	}

	public Integer deleteOrgPeerRel(OrgPeerRelDto orgPeerRel) throws Exception {
		return dao.execute("delete from cms_org_peer_rel where id = ?", orgPeerRel.getId());
	}

	public Integer updateOrgPeerRelList(List<OrgPeerRelDto> orgPeerRelList) throws Exception {
		int count = 0;
		for (OrgPeerRelDto orgPeerRel : orgPeerRelList) {
			count += updateOrgPeerRel(orgPeerRel);
		}
		return count;
	}

	public List<Integer> doRefreshPeerOrg(EmpDto emp) throws Exception {
		return dao.list(Integer.class, "select peer_org_id from cms_org_peer_rel where org_id = ? order by id", emp.getOrgId());
	}

	public List<Integer> findNotRelatedOrg() throws Exception {
		return dao.list(Integer.class, "select id from cms_org o where not exists"
				+ " (select 1 from cms_org_peer_rel p where p.org_id = o.id or p.peer_org_id = o.id) order by id");
	}
}
