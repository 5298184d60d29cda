package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.OcRelationDto;
import com.uc56.core.dto.cms.OrgRelationDto;

import java.util.List;

/**
 * Covers two kinds of relation: org-to-org relations (OrgRelationDto) and org-to-customer
 * relations (OcRelationDto). Each has its own find, create and update methods. createOrgRelation
 * returns a List rather than an id. findExistBranchRelationByCondition returns a boxed Boolean,
 * unlike the two boolean methods. Unboxing a null result would throw NullPointerException.
 */
public interface IOrgRelationService {

	/**
	 * orgId，branchId 查询上下级关系
	 * @param orgRelationDto
	 * @return
	 * @throws Exception
	 */
	public List<OrgRelationDto> findOrgRelationByCondition(OrgRelationDto orgRelationDto) throws Exception;

	/**
	 *  根据orgId和relationType查询该orgid的所属分部
	 * @param orgId
	 * @return
	 * @throws Exception
	 */
	public OrgRelationDto findBranchByOrgId(Integer orgId) throws Exception;
	
	/**
	 * 根据orgId和branchId判断是否存在上下级
	 * @param orgId
	 * @param branchId
	 * @return
	 * @throws Exception
	 */
	public Boolean findExistBranchRelationByCondition(Integer orgId,Integer branchId) throws Exception;
	
	/**
	 * 新建机构关系
	 * @param orgRelationDto
	 * @return
	 * @throws Exception
	 */
	public List<OrgRelationDto> createOrgRelation(OrgRelationDto orgRelationDto) throws Exception;
	
	/**
	 * 根据ID查询上下级关系
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public OrgRelationDto findOrgRelationById(Integer id) throws Exception;
	
	/**
	 * 删除机构关系
	 * @param orgRelationDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer deleteOrgRelation(List<OrgRelationDto> orgRelationDtoList) throws Exception;
	
	/**
	 * 修改机构关系
	 * @param orgRelationDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateOrgRelation(OrgRelationDto orgRelationDto) throws Exception;
	
	/**
	 * 保存机构关系之前的验证
	 * @return 不允许保存的orgId
	 * @throws Exception
	 */
	public List<OrgRelationDto> findOrgIsNotExistBeforeSave(List<Integer> orgIds, 
			Integer orgId) throws Exception;
	
	/**
	 * 根据orgId查询同级机构
	 * @param orgId
	 * @return
	 * @throws Exception
	 */
	public OrgRelationDto findPeerRelationByOrgId(Integer orgId) throws Exception;
	
	/**
	 * 作为上级机构出现 false表示不是上级机构，true表示是上级机构
	 * @param orgId
	 * @param supperOrgId
	 * @return
	 * @throws Exception
	 */
	public boolean findWrongTrunRelationByCondition(Integer orgId,Integer supperOrgId) throws Exception;
	
	/**
	 * 根据条件查询客户关系
	 * @param ocRelationDto
	 * @return
	 * @throws Exception
	 */
	public List<OcRelationDto> findOcRelationByCondition(OcRelationDto ocRelationDto) throws Exception;
	
	/**
	 * 查询是否存在客户关系 false表示不是上级机构，true表示是上级机构
	 * @param orgId
	 * @param customerId 客户机构Id
	 * @return
	 * @throws Exception
	 */
	public boolean findSiteRelation(Integer orgId,Integer customerId) throws Exception;
	
	
	/**
	 * 新增客户关系
	 * @param ocRelationDto
	 * @return
	 * @throws Exception
	 */
	public Integer createOcRelation(OcRelationDto ocRelationDto) throws Exception;
	
	/**
	 * 修改客户关系
	 * @param ocRelationDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateOcRelation(OcRelationDto ocRelationDto) throws Exception;
	
	/**
	 * 客户关系详情
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public OcRelationDto findOcRelationById(Integer id) throws Exception;
	
}
