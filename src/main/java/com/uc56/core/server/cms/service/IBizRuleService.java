/*
 * Declares create, read, update and delete for business rules, keyed by a String id, and for
 * per-organization rule records held as OrgBizRuleDto. Every method is declared to throw
 * Exception.
 */
package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.BizRuleDto;
import com.uc56.core.dto.cms.OrgBizRuleDto;

import java.util.List;

public interface IBizRuleService {

	public BizRuleDto findBizRuleById(String bizRuleId) throws Exception;
	
	/**
	 * The returned String has the same type as the id that findBizRuleById accepts.
	 */
	public String createBizRule(BizRuleDto bizRuleDto) throws Exception;

	public Integer updateBizRule(BizRuleDto bizRuleDto) throws Exception;
	
	public Integer deleteBizRule(List<BizRuleDto> bizRuleDtoList) throws Exception;
	
	public List<BizRuleDto> findBizRuleByCondition(BizRuleDto bizRuleDto) throws Exception;
	
	public List<OrgBizRuleDto> findOrgBizRuleByCondition(OrgBizRuleDto orgBizRuleDto) throws Exception;
	
	/**
	 * Creates records in a batch and returns a list of OrgBizRuleDto rather than a count.
	 */
	public List<OrgBizRuleDto> createOrgBizRule(List<OrgBizRuleDto> orgBizRuleDtoList) throws Exception;
	
	public Integer updateOrgBizRule(OrgBizRuleDto orgBizRuleDto) throws Exception;

	public Integer deleteOrgBizRule(List<OrgBizRuleDto> orgBizRuleDtoList) throws Exception;
	
	public OrgBizRuleDto findOrgBizRule(OrgBizRuleDto orgBizRuleDto) throws Exception;

	/**
	 * Takes a whole OrgBizRuleDto as the query and returns an Integer deal type.
	 */
	public Integer findOrgBizRuleDealType(OrgBizRuleDto orgBizRuleDto) throws Exception;

	public List<OrgBizRuleDto> findAllOrgBizRule() throws Exception;

}
