package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.Org4RealNameDto;
import com.uc56.core.dto.cms.OrgDetailDto;
import com.uc56.core.dto.cms.OrgDto;
import com.uc56.core.dto.cms.OrgG7SearchDto;
import com.uc56.core.dto.cms.OrgProductDto;
import com.uc56.core.dto.cms.OrgRegionApplyDto;
import com.uc56.core.dto.cms.OrgRegionApplySearchDto;
import com.uc56.core.dto.cms.OrgSearchDto;

import java.util.List;

/**
 * 机构信息
 */
public interface IOrgService {

	/**
	 * 此方法仅仅处理 orgdesc 更新到orginfo，
	 * @throws Exception
	 */
	public void doOrgStatusUpdateDesc() throws Exception;

	/**
	 * 新建机构
	 * @param orgDto
	 * @return
	 * @throws Exception
	 */
	public OrgDto createOrg(OrgDto orgDto) throws Exception;

	/**
	 * 修改机构,同时修改cms_org_desc,cms_org_range表中的内容
	 * 
	 * @param orgDto
	 * @throws Exception
	 */
	public Integer updateOrg(OrgDto orgDto) throws Exception;

	/**
	 * 根据ID删除机构主表，机构范围，机构详情信息（逐条删除）
	 * 
	 * @param orgDto
	 * @return
	 */
	public Integer deleteOrg(OrgDto orgDto);

	/**
	 * 根据ID删除机构主表，机构范围，机构详情信息（根据Id）
	 * 
	 * @param id
	 * @return
	 */
	public Integer deleteOrgById(Integer id);

	/**
	 * This method and the other find methods without a throws clause cannot throw checked
	 * exceptions. Implementations must wrap any checked failure in an unchecked exception.
	 */
	public List<OrgDto> findAllOrg();

	public List<OrgDto> findAllOrgDetail();

	public List<OrgDto> findAllOrgDetailByOrgId(Integer id);

	/**
	 * 返回子公司叶子机构
	 * 
	 * @param id
	 * @return
	 */
	public List<OrgDto> findChildOrg(Integer id);

	/**
	 * Takes the numeric org id, while findOrgByCode and findByCode look the org up by its code
	 * string.
	 */
	public OrgDto findOrgById(Integer id);

	/**
	 * Declares no checked exception, unlike findByCode, which takes the same String argument and
	 * declares Exception.
	 */
	public OrgDto findOrgByCode(String orgCode);

	public List<OrgDto> findOrgByType(Integer orgType);

	public List<OrgDto> findOrgByCondition(OrgSearchDto orgSearch);

	public List<OrgDto> findOrgByParentId(Integer opOrgId);

	/**
	 * 查询某个机构下的子机构信息
	 * @param id
	 * @return
	 */
	public List<OrgDto> findChildOrgDetail(Integer id);

	/**
	 * 查询机构明细（销售许可证，企业法人信息）
	 * @param id
	 * @return
	 */
	public OrgDto findOrgDetailById(Integer id);

	/**
	 * 查询机构明细（销售许可证，企业法人信息）
	 * @param orgSearch
	 * @return
	 */
	public List<OrgDto> findOrgDetailByCondition(OrgSearchDto orgSearch);

	/**
	 * 查询机构明细(带范围信息)
	 * @param orgId
	 * @return
	 */
	public OrgDto findOrgDetailAndRangeById(Integer orgId);

	public List<OrgDto> findOrgDetailByOrgType(OrgDto orgDto);
	
	/**
	 * 查询机构明细，只查询OrgDetiail明细，不查询Range
	 */
	public OrgDetailDto findOnlyOrgDetailById(Integer orgId);

	/**
	 * 查找机构产品信息
	 * @param orgId
	 * @return
	 */
	public List<OrgProductDto> findOrgProductByOrgId(Integer orgId);

	/**
	 * 
	 * @param id 运营中心ID
	 * @return
	 */
	public OrgDto findOrgDetailProductById(Integer id);

	public List<OrgDto> findChildOrgDetailProduct(Integer id);

	/**
	 * 查询运营中心，及产品信息
	 * @param orgSearch
	 * @return
	 */
	public List<OrgDto> findOrgDetailProductByCondition(OrgSearchDto orgSearch);

	public List<OrgDto> findOrgDetailProductAndRangeByCondition(OrgSearchDto orgSearch);

	public OrgDto findOrgDetailProductAndRangeById(Integer id);
	
	public List<OrgDto> findCenterAndDeliveryChildOrg(Integer orgId);
    
	public List<OrgDto> findCenterAndChildOrg(Integer orgId);
	
	/**
	 * 根据orgName查询
	 * @param orgName
	 * @return
	 * @throws Exception
	 */
	public List<OrgDto> findOrgByOrgName(String orgName) throws Exception ;

	
	/**
	 * The method name is spelled this way, and callers must use it exactly.
	 */
	public Integer updateContractByOrgDeatil(OrgDetailDto orgDetailDto) throws Exception;
	
	/**
	 * 查询机构范围
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public OrgDetailDto findOnlyRangerByOrgId(Integer id) throws Exception;
	
	/**
	 * 根据条件查询机构区域详情
	 * @param orgDto
	 * @return
	 * @throws Exception
	 */
	public String findOrgReginByCondition(OrgSearchDto orgDto) throws Exception;
	
	/**
	 * 根据区域查询详情
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public String findOrgRegionDetailByOrgId(String id) throws Exception;
	
	/**
	 * 根据父级机构更新合同信息
	 * @param orgDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateContractByParentOrg(OrgDto orgDto) throws Exception ;
	
	/**
	 * 查找无合同的子机构
	 * @param parentOrgId
	 * @return
	 * @throws Exception
	 */
	public List<OrgDto> findChildOrgNoContract(Integer parentOrgId) throws Exception;

	public List<OrgDto> findAllOrgWithOutContract() throws Exception;
	
	/**
	 * Takes no arguments and returns a boxed Integer. A caller that unboxes a null result gets
	 * NullPointerException.
	 */
	public Integer findHqOrgId();

	/**
	 * 根据运营id进行查询
	 * @param orgIds 机构id
	 * @return List<OrgDto> 运营中心类型详情列表
	 * @throws Exception
	 */
	public List<OrgDto> findOrgDetailByIds(List<Integer> orgIds) throws Exception;

	/**
	 * Has no throws clause, unlike the other update and delete methods in this interface.
	 * Implementations therefore cannot throw checked exceptions.
	 */
	public Integer deleteProductByParentOrg(Integer parentOrgId, List<Integer> orgProductIds);

	public List<OrgDto> findChildOrgByCondition(OrgSearchDto orgSearchDto) throws Exception;
	
	/**
	 * 查询G7的机构
	 * @param orgG7SearchDto
	 * @return
	 * @throws Exception
	 */
	public List<OrgG7SearchDto> findOrgFromG7ByCondition(OrgG7SearchDto orgG7SearchDto) throws Exception;

	/**
	 * 查找机构可管理区域范围
	 * @param orgId
	 * @return
	 * @throws Exception
	 */
	public List<OrgRegionApplyDto> findOrgRegionByOrgId(Integer orgId) throws Exception;

	/**
	 * 创建新的需要审批的机构管理范围
	 * @param orgRegionApplyDto
	 * @return
	 * @throws Exception
	 */
	public Integer createOrgRegionApply(OrgRegionApplyDto orgRegionApplyDto) throws Exception;

	/**
	 * 查找机构是否存在未结束的申请信息
	 * @param orgRegionApply
	 * @return
	 * @throws Exception
	 */
	public Integer findUnfinishedOrgRegionApply(OrgRegionApplyDto orgRegionApply) throws Exception;

	/**
	 * 查询机构管理范围申请的信息
	 * @param orgRegionApplySearchDto
	 * @return
	 * @throws Exception
	 */
	public List<OrgRegionApplyDto> findOrgRegionApplyByCondition(
			OrgRegionApplySearchDto orgRegionApplySearchDto) throws Exception;

	/**
	 * 删除机构管理范围申请的信息
	 * @param deleteOrgRegionApplyList
	 * @return
	 * @throws Exception
	 */
	public Integer deleteOrgRegionApply(List<OrgRegionApplyDto> deleteOrgRegionApplyList) throws Exception;

	/**
	 * 修改机构区域范围
	 * @param updateOrgRegion
	 * @return
	 * @throws Exception 
	 */
	public Integer updateOrgRegionApplyConfirm(OrgRegionApplyDto updateOrgRegion) throws Exception;
	
	/**
	 * 根据上次同步的orgId查询上一次的运营中心信息
	 * @param omgOrgId
	 * @return
	 */
	public OrgDetailDto findOrgDetailByOmgOrgId(Integer omgOrgId) throws Exception;

	/**
	 * 同步运营中心管理范围
	 * @param opOrgDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateOrInsertRegionInfo(OrgDto opOrgDto)throws Exception;

	public List<OrgDto> findChildOrgByDivisionPointCondition(OrgSearchDto orgSearchDto) throws Exception;
	
	/**
	 * 配货系统查询区域配送中心列表数据
	 * @param branchOrgDto
	 * @return
	 * @throws Exception
	 */
	public List<OrgDto> findOrgDistributionCenter(OrgDto branchOrgDto) throws Exception;

	/**
	 *  输入设备第一次注册，选择运营中心列表
	 * @param orgId    省份orgId
	 * @return
	 * @throws Exception
	 */
	public List<OrgDto> findOperCenterByOrgID(Integer orgId) throws Exception;

	/**
	 * 根据EmpId 命中用户实名认证对象
	 * @param empId
	 * @return
	 */
	public Org4RealNameDto findOrg4RealNameDtoByEmpId(Integer empId) throws Exception;
	
	/**
	 * Declares Exception, unlike findOrgByCode, which takes the same String argument and declares
	 * none.
	 */
	public OrgDto findByCode(String orgCode) throws Exception ;
}
