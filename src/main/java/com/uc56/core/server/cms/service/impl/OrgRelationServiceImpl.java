/*
 * Manages two link tables. cms_org_relation holds relation_type 1 rows, which carry a branch_id,
 * and relation_type 2 rows. cms_oc_relation ties orgs to customers. Existence checks select the
 * constant 1 and treat a null result from dao.one as "no row".
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class OrgRelationServiceImpl implements IOrgRelationService {

	private BaseDao dao;

	public List<OrgRelationDto> findOrgRelationByCondition(OrgRelationDto dto) {
		return dao.find("cms_org_relation", dto);
	}

	public OrgRelationDto findBranchByOrgId(Integer orgId) {
		return relation(orgId, 1);
	}

	public Boolean findExistBranchRelationByCondition(Integer orgId, Integer branchId) {
		return dao.one(Integer.class, "select 1 from cms_org_relation where relation_type = 1 and org_id = ? and branch_id = ?",
				orgId, branchId) != null;
	}

	public List<OrgRelationDto> createOrgRelation(OrgRelationDto dto) {
		List<OrgRelationDto> rows = new ArrayList<>();
		// With orgIdList set, one row is inserted per org id, with every other field copied from
		// dto; otherwise only dto's own orgId is used. dto is mutated and keeps the last org id.
		// Each inserted row is read back by its generated id.
		for (Integer orgId : dto.getOrgIdList() != null ? dto.getOrgIdList() : List.of(dto.getOrgId())) {
			dto.setOrgId(orgId);
			rows.add(findOrgRelationById(dao.insert("cms_org_relation", dto)));
		}
		return rows;
	}

	public OrgRelationDto findOrgRelationById(Integer id) {
		return dao.byId(OrgRelationDto.class, "cms_org_relation", id);
	}

	public Integer deleteOrgRelation(List<OrgRelationDto> list) {
		return dao.delete("cms_org_relation", list);
	}

	public Integer updateOrgRelation(OrgRelationDto dto) {
		return dao.update("cms_org_relation", dto, "id");
	}

	public List<OrgRelationDto> findOrgIsNotExistBeforeSave(List<Integer> orgIds, Integer orgId) {
		// Finds type-1 rows for any of orgIds that are bound to a different branch. For example,
		// orgIds [3, 4] with orgId 9 returns a row (org 4, branch 7) if one exists.
		return dao.list(OrgRelationDto.class, "select * from cms_org_relation where relation_type = 1 and org_id = any(?)"
				+ " and branch_id <> ? order by id", orgIds.toArray(), orgId);
	}

	public OrgRelationDto findPeerRelationByOrgId(Integer orgId) {
		return relation(orgId, 2);
	}

	public boolean findWrongTrunRelationByCondition(Integer orgId, Integer supperOrgId) {
		// The arguments are passed in reverse: this asks whether supperOrgId has orgId recorded as
		// its branch.
		return findExistBranchRelationByCondition(supperOrgId, orgId);
	}

	public List<OcRelationDto> findOcRelationByCondition(OcRelationDto dto) {
		return dao.find("cms_oc_relation", dto);
	}

	public boolean findSiteRelation(Integer orgId, Integer customerId) {
		return dao.one(Integer.class, "select 1 from cms_oc_relation where org_id = ? and customer_id = ?", orgId, customerId) != null;
	}

	public Integer createOcRelation(OcRelationDto dto) {
		return dao.insert("cms_oc_relation", dto);
	}

	public Integer updateOcRelation(OcRelationDto dto) {
		return dao.update("cms_oc_relation", dto, "id");
	}

	public OcRelationDto findOcRelationById(Integer id) {
		return dao.byId(OcRelationDto.class, "cms_oc_relation", id);
	}

	private OrgRelationDto relation(Integer orgId, int relationType) {
		// Ordering by id makes the earliest row the one returned when several match.
		return dao.one(OrgRelationDto.class, "select * from cms_org_relation where org_id = ? and relation_type = ? order by id", orgId, relationType);
	}
}
