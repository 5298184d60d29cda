package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.DeliveryAreaDto;
import com.uc56.core.dto.cms.OrgRegionInfoDto;

import java.util.List;

/**
 * There are two record kinds. DeliveryAreaDto rows cover create, edit, audit flag, delete and
 * lookups. OrgRegionInfoDto rows cover insertRegionInfo, updateOrgRegionInfo and lookups.
 * updateAuditFlag and deleteDeliveryArea take lists, and findDeliveryAreaByAccOrgAndStreet returns
 * one DTO for an org and street pair.
 */
public interface IDeliveryAreaService {

	/**
	 * 新增发货联城联系人关联编号
	 * @param deliveryAreaDto
	 * @return
	 * @throws Exception
	 */
	public Integer createDeliveryArea(DeliveryAreaDto deliveryAreaDto) throws Exception;

	/**
	 * 根据id来更新发货联城id
	 * @param deliveryAreaDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateDeliveryArea(DeliveryAreaDto deliveryAreaDto) throws Exception;
	
	/**
	 * 根据id删除发货联城信息
	 * @param deliveryAreaList
	 * @return
	 * @throws Exception
	 */
	public Integer deleteDeliveryArea(List<DeliveryAreaDto> deliveryAreaList) throws Exception;
	
	/**
	 * 根据ids修改审核标志为已审核
	 * @param deliveryAreaList
	 * @return
	 * @throws Exception
	 */
	public Integer updateAuditFlag(List<DeliveryAreaDto> deliveryAreaList) throws Exception;

	/**
	 * 发货联城编信息更改
	 * @param deliveryAreaDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateDeliveryAreaInfo(DeliveryAreaDto deliveryAreaDto) throws Exception;
	
	/**
	 * 发货联城条件查询
	 * @param deliveryAreaDto
	 * @return
	 * @throws Exception
	 */
	public List<DeliveryAreaDto> findDeliveryConditon(DeliveryAreaDto deliveryAreaDto) throws Exception;
	
	/**
	 * 根据所属机构id和街道id，查询相应的发货联城信息
	 * @param deliveryAreaDto
	 * @return
	 * @throws Exception
	 */
	public DeliveryAreaDto findDeliveryAreaByAccOrgAndStreet(DeliveryAreaDto deliveryAreaDto) throws Exception;
	
	/**
	 * 根据id查询相应的发货联城信息接口
	 * @param deliveryAreaId
	 * @return
	 * @throws Exception
	 */
	public DeliveryAreaDto findDeliveryAreaRelById(Integer deliveryAreaId) throws Exception;
	
	/**
	 * 新增正货本机构管辖的地区信息
	 * @param orgRegionInfoDto
	 * @return
	 * @throws Exception
	 */
	public Integer insertRegionInfo(OrgRegionInfoDto orgRegionInfoDto) throws Exception;
	
	/**
	 * 查询正货本地信息
	 * @param orgRegionInfoDto
	 * @return
	 * @throws Exception
	 */
	public List<OrgRegionInfoDto> findAllRegionInfo(OrgRegionInfoDto orgRegionInfoDto) throws Exception;
	
	/**
	 * 查询网职备用金信息
	 * @param orgRegionInfoId
	 * @return
	 * @throws Exception
	 */
	public OrgRegionInfoDto findSiteDepositInfoById(Integer orgRegionInfoId) throws Exception;
	
	/**
	 * 根据条件查询机构本地信息
	 * @param orgRegionInfoDto
	 * @return
	 * @throws Exception
	 */
	public List<OrgRegionInfoDto> findSiteDepositInfoByCondition(OrgRegionInfoDto orgRegionInfoDto) throws Exception;
	
	/**
	 * 编辑网职备用金信息
	 * @param orgRegionInfoDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateOrgRegionInfo(OrgRegionInfoDto orgRegionInfoDto) throws Exception;
	
	/**
	 * 查询发货联城信息
	 * @param deliveryAreaDto
	 * @return
	 * @throws Exception
	 */
	public List<DeliveryAreaDto> findDeliveryCountyNum(DeliveryAreaDto deliveryAreaDto) throws Exception;

	
}
