/*
 * Maintains cms_org_peer_rel, which links an org_id to a peer_org_id, with plain create, read,
 * update and delete. It adds two lookups: the peer org ids of an employee's org, and the orgs that
 * appear on neither side of any link.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class OrgPeerRelServiceImpl implements IOrgPeerRelService {

	private BaseDao dao;

	public OrgPeerRelDto findOrgPeerRelById(Integer id) {
		return dao.byId(OrgPeerRelDto.class, "cms_org_peer_rel", id);
	}

	public List<OrgPeerRelDto> findOrgPeerRelByCondition(OrgPeerRelDto dto) {
		return dao.find("cms_org_peer_rel", dto);
	}

	public Integer createOrgPeerRel(OrgPeerRelDto dto) {
		return dao.insert("cms_org_peer_rel", dto);
	}

	public Integer updateOrgPeerRel(OrgPeerRelDto dto) {
		return dao.update("cms_org_peer_rel", dto, "id");
	}

	public Integer deleteOrgPeerRel(OrgPeerRelDto dto) {
		return dao.delete("cms_org_peer_rel", "id", dto.getId());
	}

	public Integer updateOrgPeerRelList(List<OrgPeerRelDto> list) {
		// Calls updateOrgPeerRel once per element and hands the per-item row counts to dao.each.
		return dao.each(list, this::updateOrgPeerRel);
	}

	public List<Integer> doRefreshPeerOrg(EmpDto emp) {
		return dao.list(Integer.class, "select peer_org_id from cms_org_peer_rel where org_id = ? order by id", emp.getOrgId());
	}

	public List<Integer> findNotRelatedOrg() {
		// The subquery checks both columns, so an org that appears in either role is excluded.
		return dao.list(Integer.class, "select id from cms_org o where not exists"
				+ " (select 1 from cms_org_peer_rel p where p.org_id = o.id or p.peer_org_id = o.id) order by id");
	}
}
