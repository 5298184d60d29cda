/*
 * Manages business rules and the organisation-level rule rows that point to them through
 * biz_rule_id. Rule ids are generated here, while org rule ids come from the insert.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class BizRuleServiceImpl implements IBizRuleService {

	private BaseDao dao;

	public BizRuleDto findBizRuleById(String bizRuleId) {
		return dao.byId(BizRuleDto.class, "cms_biz_rule", bizRuleId);
	}

	public String createBizRule(BizRuleDto bizRuleDto) {
		// A random UUID without hyphens, so 32 hex characters.
		bizRuleDto.setId(UUID.randomUUID().toString().replace("-", ""));
		dao.insert("cms_biz_rule", bizRuleDto);
		return bizRuleDto.getId();
	}

	public Integer updateBizRule(BizRuleDto bizRuleDto) {
		return dao.update("cms_biz_rule", bizRuleDto, "id");
	}

	public Integer deleteBizRule(List<BizRuleDto> bizRuleDtoList) {
		return dao.each(bizRuleDtoList, r -> {
			// Org rule rows referring to the rule are removed before the rule itself.
			dao.delete("cms_org_biz_rule", "biz_rule_id", r.getId());
			return dao.delete("cms_biz_rule", "id", r.getId());
		});
	}

	public List<BizRuleDto> findBizRuleByCondition(BizRuleDto bizRuleDto) {
		return dao.find("cms_biz_rule", bizRuleDto);
	}

	public List<OrgBizRuleDto> findOrgBizRuleByCondition(OrgBizRuleDto orgBizRuleDto) {
		return dao.find("cms_org_biz_rule", orgBizRuleDto);
	}

	public List<OrgBizRuleDto> createOrgBizRule(List<OrgBizRuleDto> orgBizRuleDtoList) {
		// Each DTO receives the key returned by its insert, and the same list is returned.
		orgBizRuleDtoList.forEach(r -> r.setId(dao.insert("cms_org_biz_rule", r)));
		return orgBizRuleDtoList;
	}

	public Integer updateOrgBizRule(OrgBizRuleDto orgBizRuleDto) {
		return dao.update("cms_org_biz_rule", orgBizRuleDto, "id");
	}

	public Integer deleteOrgBizRule(List<OrgBizRuleDto> orgBizRuleDtoList) {
		return dao.delete("cms_org_biz_rule", orgBizRuleDtoList);
	}

	public OrgBizRuleDto findOrgBizRule(OrgBizRuleDto orgBizRuleDto) {
		// Returns the first match or null when nothing matches.
		return findOrgBizRuleByCondition(orgBizRuleDto).stream().findFirst().orElse(null);
	}

	/**
	 * Null when no org rule matches the condition.
	 */
	public Integer findOrgBizRuleDealType(OrgBizRuleDto orgBizRuleDto) {
		OrgBizRuleDto rule = findOrgBizRule(orgBizRuleDto);
		return rule == null ? null : rule.getDealType();
	}

	public List<OrgBizRuleDto> findAllOrgBizRule() {
		return dao.find("cms_org_biz_rule", new OrgBizRuleDto());
	}
}
