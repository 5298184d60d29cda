package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.AreaDto;
import com.uc56.core.dto.cms.AreaSearchDto;
import com.uc56.core.dto.cms.CustomAreaDto;
import com.uc56.core.dto.cms.OuterRegionBillDto;
import com.uc56.core.dto.cms.OuterRegionBillSearchDto;
import com.uc56.core.dto.cms.PartnerAreaDto;
import com.uc56.core.dto.cms.SiteAddressRelDto;
import com.uc56.core.dto.cms.SiteAddressRelSearchDto;
import com.uc56.core.dto.opt.order.OrderDto;
import com.uc56.core.dto.result.ResultDto;

import java.util.List;

/**
 * updateSiteAddress is overloaded. The SiteAddressRelDto form saves back-filled site customer
 * addresses, and the OrderDto form updates an order's address at warehouse entry, so the argument
 * type picks the behaviour. createAreaLst also declares NumberFormatException besides Exception.
 */
public interface IAreaService {

	public List<AreaDto> findAllArea();
	
	public Integer createArea(AreaDto areaDto);
	
	public Integer updateArea(AreaDto areaDto);
	
	/**
	 * This deletes by full DTOs. deleteAreaListById below takes bare Integer ids instead.
	 */
	public Integer deleteAreaList(List<AreaDto> areaDtoList);
	
	public Integer deleteAreaListById(List<Integer> areaIdList);
	
	/**
	 * This returns a single AreaDto. findAreaByIds further down takes a list of ids.
	 */
	public AreaDto findAreaById(Integer areaId);
	
	/**
	 * This is the child lookup by id. findAreaByParentId below also takes a parent area id.
	 */
	public List<AreaDto> findChildAreaById(Integer areaId);

	/**
	 * 根据父地区id查询地区信息
	 * @param parentAreaId
	 * @return
	 */
	public List<AreaDto> findAreaByParentId(Integer parentAreaId);
	
	public AreaDto findAreaByCode(String areaCode);
	
	/**
	 * This declares Exception, unlike findAreaByCondition below with the same AreaSearchDto
	 * argument, so callers must catch or rethrow it.
	 */
	public List<AreaDto> findChildAreaByCondition(AreaSearchDto areaSearchDto) throws Exception;
	
	public List<AreaDto> findAreaByCondition(AreaSearchDto areaSearchDto);

	public List<AreaDto> findAreaGpLimitByCondition(AreaSearchDto areaSearchDto);

	/**
	 * This is the single-row form. updateMaxGpBatchByCondition takes a List<AreaDto> in one call.
	 */
	Integer updateMaxGpByCondition(AreaDto areaDto);

	Integer updateMaxGpBatchByCondition(List<AreaDto> areaList);

	/**
	 * This is the VIP counterpart of the Gp limit update, and it also has a list-taking batch form
	 * below.
	 */
	Integer updateMaxVipGpByCondition(AreaDto areaDto);

	Integer updateMaxVipGpBatchByCondition(List<AreaDto> areaList);

	/**
	 * The AreaDto serves as the query condition here, and this declares Exception.
	 */
	public List<AreaDto> findAreaUnionOrg(AreaDto areaDto) throws Exception;

	public List<AreaDto> findAreaByAreaName(String areaName)throws Exception;


	/**
	 * 公司修改归属到该公司的地域的所属财务中心
	 * @param areaDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateChildrenAreaForFinanceCenter(AreaDto areaDto)throws Exception;
	
	/**
	 * 根据下级地区查找所有上级地区列表
	 * @param areaId
	 * @return
	 * @throws Exception
	 */
	public List<AreaDto> findParentAreaByChildArea(Integer areaId)throws Exception;
	
	/**
	 * 根据ids查询地区
	 * @param areaIds
	 * @return
	 * @throws Exception
	 */
	public List<AreaDto> findAreaByIds(List<Integer> areaIds)throws Exception;
	
	/**
	 * 根据合作方code和合作方区域code查询地区信息
	 * @param partnerCode 合作方code
	 * @param partAreaCode 合作方区域code
	 * @return
	 * @throws Exception
	 */
	public AreaDto findAreaByPartnerAreaCode(String partnerCode,String partAreaCode)throws Exception;
	
	/**
	 * 根据合作方code和合作方区域name查询地区信息
	 * @param partnerCode 合作方code
	 * @param partAreaName 合作方区域name
	 * @return
	 * @throws Exception
	 */
	public AreaDto findAreaByPartnerAreaName(String partnerCode,String partAreaName)throws Exception;
	
	/**
	 * 根据合作方code、合作方区域name和合作方上级区域name查询合作方地区信息
	 * @param partnerCode 合作方code
	 * @param areaName 合作方区域name
	 * @param parentAreaName 合作方上级区域name
	 * @return
	 * @throws Exception
	 */
	public PartnerAreaDto findPartnerAreaByAreaName(String partnerCode,String areaName,String parentAreaName)throws Exception;
	
	/**
	 * 根据合作方code、地区id查询合作方地区信息
	 * @param partnerCode
	 * @param areaId
	 * @return
	 * @throws Exception
	 */
	public PartnerAreaDto findPartnerAreaByAreaId(String partnerCode,Integer areaId)throws Exception;
	
	/**
	 * 根据合作方code和合作方上级区域name查询合作方地区信息
	 * @param partnerCode 合作方code
	 * @param parentAreaName 合作方上级区域name
	 * @return
	 * @throws Exception
	 */
	public PartnerAreaDto findByParentAreaName(String partnerCode,String parentAreaName)throws Exception;
	
	/**
	 * 站点客户信息回传
	 * @param siteAddressRelSearchDto
	 * @return
	 */
	public List<SiteAddressRelDto> findSiteAddressByCondition(SiteAddressRelSearchDto siteAddressRelSearchDto) throws Exception;
	
	/**
	 * 站点客户信息回填保存
	 * @param siteAddressRelDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateSiteAddress(SiteAddressRelDto siteAddressRelDto) throws Exception;
	
	/**
	 * 查询外发财务信息
	 * @param outerRegionBillSearchDto
	 * @return
	 * @throws Exception
	 */
	public List<OuterRegionBillDto> findOuterRegionBillByCondition(OuterRegionBillSearchDto outerRegionBillSearchDto) throws Exception;

	/**
	 * 利用网点系统确认入仓时查询相应的地址信息并更新订单地址信息
	 * @param orderDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateSiteAddress(OrderDto orderDto) throws Exception;
	
	/**
	 * 批量创建行政区域
	 */
	public ResultDto<AreaDto> createAreaLst(List<AreaDto> areaDtoList)throws NumberFormatException, Exception;
	
	/**
	 * 根据下级地区查找所有上级地区编号（只查一级）
	 * @param areaId
	 * @return
	 * @throws Exception
	 */
	public String findParentAreaCode(Integer areaId) throws Exception;
	
	/**
	 * 根据市级以上地区名称一起查询下级地区ID，作判断使用
	 * @param areaDto
	 * @return
	 * @throws Exception
	 */
	public Integer findByStreetAreaName(AreaDto areaDto) throws Exception;
	
	/**
	 * 查询客户地区
	 * @param customAreaDto
	 * @return
	 * @throws Exception
	 */
	public List<CustomAreaDto> findCustomAreaByCondition(CustomAreaDto customAreaDto) throws Exception;
	
	/**
	 * 创建客户地区
	 * @param customAreaDto
	 * @return
	 * @throws Exception
	 */
	public Integer createCustomArea(CustomAreaDto customAreaDto) throws Exception;
	
	/**
	 * 根据id查询客户地区
	 * @param customAreaId
	 * @return
	 * @throws Exception
	 */
	public CustomAreaDto findCustomAreaById(Integer customAreaId) throws Exception;
	
	/**
	 * 查询全部客户地区
	 * @return
	 * @throws Exception
	 */
	public List<CustomAreaDto> findAllCustomArea() throws Exception;
	
	/**
	 * 更改客户地区
	 * @param customAreaDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateCustomArea(CustomAreaDto customAreaDto) throws Exception;
	
	/**
	 * 作废客户地区
	 * @param customAreaDto
	 * @return
	 * @throws Exception
	 */
	public Integer deleteCustomArea(CustomAreaDto customAreaDto) throws Exception;

	/**
	 * 查询省市区及街道
	 * @return
	 * @throws Exception
	 */
	public List<AreaDto> findAllAreaWithStreet() throws Exception;
	
	/**
	 * 合作方地区查询
	 * @param partnerArea
	 * @return
	 * @throws Exception
	 */
	public List<PartnerAreaDto> findByCondition(PartnerAreaDto partnerArea) throws Exception;
	
	/**
	 * 批量编辑客户地址
	 * @param siteAddressRelDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer updateBatchRecSiteAddress(List<SiteAddressRelDto> siteAddressRelDtoList) throws Exception;

}
