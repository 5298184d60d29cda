package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.EmpDto;
import com.uc56.core.dto.cms.OrgPeerRelDto;

import java.util.List;

/**
 * Peer org ids are Integer throughout, while orgPeerRel ids and doRefreshPeerOrg results use
 * Integer too, so both mix freely with org ids from IOrgService. Every method declares Exception,
 * so callers must catch or rethrow it.
 */
public interface IOrgPeerRelService {
	/**
	 * 查询同级机构关系表
	 * @param orgPeenId
	 * @return
	 * @throws Exception
	 */
	public OrgPeerRelDto findOrgPeerRelById(Integer orgPeenId) throws Exception;
	/**
	 * 根据orgId查询所有同级机构关系表
	 * @param orgPeerRel
	 * @return
	 * @throws Exception
	 */
	public List<OrgPeerRelDto> findOrgPeerRelByCondition(OrgPeerRelDto orgPeerRel) throws Exception;
	
	/**
	 * 创建同级机构关系表
	 * @param orgPeerRel
	 * @throws Exception
	 */
	public Integer createOrgPeerRel(OrgPeerRelDto orgPeerRel) throws Exception;
	/**
	 * 修改同级机构关系表
	 * @param orgPeerRel
	 * @return
	 * @throws Exception
	 */
	public Integer updateOrgPeerRel(OrgPeerRelDto orgPeerRel) throws Exception;
	/**
	 * 删除同级机构关系表
	 * @param orgPeerRel
	 * @return
	 * @throws Exception
	 */
	public Integer deleteOrgPeerRel(OrgPeerRelDto orgPeerRel) throws Exception;
	/**
	 * 批量修改同级机构关系表
	 * @param orgPeerRelList
	 * @return
	 * @throws Exception
	 */
	public Integer updateOrgPeerRelList(List<OrgPeerRelDto> orgPeerRelList) throws Exception;
	
	/**
	 * 根据员工所属机构
	 * @param emp 员工信息
	 * @return 返回同级的eccom的机构id list
	 * @throws Exception
	 */
	public List<Integer> doRefreshPeerOrg(EmpDto emp) throws Exception;
	
	/**
	 * 获取机构树中没有关联的同级机构的orgid集合 
	 * @return  机构ID集合
	 * @throws Exception
	 */
	public List<Integer> findNotRelatedOrg() throws Exception; 
}
