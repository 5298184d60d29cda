package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.ContactDto;
import com.uc56.core.dto.cms.GpCustomerDto;
import com.uc56.core.dto.cms.PartnerDto;
import com.uc56.core.dto.result.ResultDto;
import com.uc56.core.dto.wbms.AccountDto;
import com.uc56.core.entity.cms.GpCustomerPk;

import java.util.List;

/**
 * Partner ids are String here, while org ids are Integer (findAgentByOrgId,
 * findPartnerByNameAndOrg inputs). Ids must not be passed between the two kinds unconverted.
 * createPartner, createCompany and createCooperation return the new String id, whereas updates
 * return Integer.
 */
public interface IPartnerService {

	/**
	 * 查询所有gp客户
	 * @return
	 * @throws Exception
	 */
	public List<PartnerDto> findAllPartner() throws Exception;

	/**
	 * 根据ID查找
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public PartnerDto findPartnerById(String id) throws Exception;

	/**
	 * 添加客户
	 * @param partnerDto
	 * @throws Exception
	 */
	public String createPartner(PartnerDto partnerDto) throws Exception;
	/**
	 * 修改客户
	 * @param partnerDto
	 * @return
	 * @throws Exception
	 */
	public Integer updatePartner(PartnerDto partnerDto) throws Exception;

	/**
	 * 删除客户
	 * @param partners
	 * @return
	 * @throws Exception
	 */
	public ResultDto<PartnerDto> deletePartner(List<PartnerDto> partners) throws Exception;

	/**
	 * Matches on the fields set in the given PartnerDto.
	 */
	public List<PartnerDto> findPartnerByCondition(PartnerDto partnerDto) throws Exception;

	/**
	 * 根据条件查询联系人 
	 * @param recConsignDes
	 * @return
	 * @throws Exception
	 */
	public List<ContactDto> findPartnerContactByCondition(ContactDto recConsignDes) throws Exception;

	/**
	 * 商家档案  查询和用户信息对接账户
	 * @param partnerId
	 * @return
	 * @throws Exception
	 */
	public PartnerDto findPartner(String partnerId) throws Exception;

	/**
	 * 根据条件查询cms和财务的表
	 * @param partnerDto
	 * @return
	 * @throws Exception
	 */
	public List<PartnerDto> findPartnerByGpReturnCondition(PartnerDto partnerDto) throws Exception;

	/**
	 * 根据审核的信息修改gp客户和cms加盟商
	 * @param partnerList
	 * @return
	 * @throws Exception
	 */
	public Integer updateGpCustomerByGpReturnAudit(List<PartnerDto> partnerList) throws Exception;

	/**
	 * 添加金蝶客户银行账户
	 * @param partnerDto
	 * @return
	 * @throws Exception
	 */
	public Integer createGpCustomerBankAccount(PartnerDto partnerDto) throws Exception;

	/**
	 * 修改金蝶客户银行账户
	 * @param partnerDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateGpCustomerBankAccount(PartnerDto partnerDto) throws Exception;

	/**
	 * 删除金蝶客户银行账户
	 * @param partner
	 * @return
	 * @throws Exception
	 */
	public Integer deleteGpCustomerBankAccount(List<PartnerDto> partner) throws Exception;

	/**
	 * 通过partnerId查询GP客户银行账号
	 * @param partnerId
	 * @return
	 * @throws Exception
	 */
	public PartnerDto findGpCustomerBankAccountByPartnerId(String partnerId)  throws Exception;

	/**
	 * 通过Pk查询 gp客户 接口
	 * @param gpCustomerPk 主键
	 * @return
	 * @throws Exception
	 */
	public GpCustomerDto findGpCustomerById(GpCustomerPk gpCustomerPk) throws Exception;

	/**
	 * 查询PartnerId对应的GpCustomer下的所有银行账号 接口
	 * @param partnerId 客户id
	 * @return
	 * @throws Exception
	 */
	public PartnerDto findAllGpCustomerBankAccountByPartnerId(String partnerId) throws Exception;

	/**
	 * 通过Id和AccountInfoId查询
	 * @param partner
	 * @return
	 */
	public PartnerDto findPartnerByIdAndType(PartnerDto partner) throws Exception;
	
	/**
	 * 根据条件查询客户类型
	 * @param partnerDto
	 * @return
	 * @throws Exception
	 */
	public List<PartnerDto> findCompanyByType(PartnerDto partnerDto) throws Exception;
	
	/**
	 * 根据主键修改客户
	 * @param partnerDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateCompany(PartnerDto partnerDto) throws Exception;
	
	/**
	 * 添加企业接口
	 * @param partnerDto
	 * @return
	 * @throws Exception
	 */
	public String createCompany(PartnerDto partnerDto) throws Exception;
	
	/**
	 * 批量删除客户公司
	 * @param partnerDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer deleteCompany(List<PartnerDto> partnerDtoList) throws Exception;
	
	/**
	 * 根据客户id查询合同信息
	 * @param partnerId
	 * @return
	 * @throws Exception
	 */
	public PartnerDto findAgentContactCertifiByPartnerId(String partnerId) throws Exception;
	
	/**
	 * 根据OrgId查询代办人信息
	 * @param orgId 机构id
	 * @return
	 * @throws Exception
	 */
	public List<PartnerDto> findAgentByOrgId(Integer orgId) throws Exception;

	/**
	 * Cooperation records share PartnerDto with partners and companies, but have their own create,
	 * update and delete methods.
	 */
	public List<PartnerDto> findCooperationByCondition(PartnerDto partnerDto) throws Exception;
	
	public String createCooperation(PartnerDto partnerDto) throws Exception;
	
	public Integer updateCooperation(PartnerDto partnerDto) throws Exception;
	
	/**
	 * Takes no arguments and declares no checked exception, so implementations cannot throw
	 * checked exceptions.
	 */
	public String createSecretKey();
	
	/**
	 * Unlike deletePartner, this has no throws clause. Implementations must report failure through
	 * the ResultDto or an unchecked exception.
	 */
	public ResultDto<PartnerDto> deleteCooperation(List<PartnerDto> partnerDtos);
	
	/**
	 * 根据归属部门查询客户
	 * @param routeCode
	 * @return
	 * @throws Exception
	 */
	public List<PartnerDto> findPartnerByProductRel(String routeCode) throws Exception;
	
	/**
	 * 根据客户名称查ID,根据机场查询 
	 * @param partnerDto
	 * @return
	 * @throws Exception
	 */
	public List<PartnerDto> findPartnerByPartnerNameAndOrg(PartnerDto partnerDto) throws Exception;
	
	/**
	 * 根据ID与PARTNER查询
	 * @param accountDto
	 * @return
	 * @throws Exception
	 */
	public List<PartnerDto> findByAccountCondition(AccountDto accountDto) throws Exception;
	
	/**
	 * 新增、修改支持多网点查询代办人
	 * @param partnerDto
	 * @return
	 * @throws Exception
	 */
	public List<PartnerDto> findPartnerClient(PartnerDto partnerDto) throws Exception;
	/**
	 * 修改代办人密码
	 * @param partnerId
	 * @param partnerDto
	 * @throws Exception
	 */
	public void updatePasswordByPartnerId(String partnerId,PartnerDto partnerDto) throws Exception;
	
	/**
	 * 商家档案包。查询gp大客户关联商家档案信息
	 * @param partnerDto
	 * @throws Exception
	 */
	public List<PartnerDto> findBigCustomListByCondition(PartnerDto partnerDto) throws Exception;
	
	/**
	 * 重客户金蝶关联关系查询，查询已选择与未选择有信息关联关系的重客户
	 * @param partnerDto
	 * @throws Exception
	 */
	public List<PartnerDto> findBigCustomItemListByCondition(PartnerDto partnerDto) throws Exception;
	
	/**
	 * 新增、删除gp客户与商家档案关联
	 * @param partnerDto
	 * @throws Exception
	 */
	public ResultDto<PartnerDto> updateBigCustomItem(PartnerDto partnerDto) throws Exception;
	
	/**
	 * 商家档案 -查询可用余额接口
	 * @param partnerDto
	 * @throws Exception
	 */
	public List<PartnerDto> findBalanceEnablePartner(PartnerDto partnerDto) throws Exception;
	
	/**
	 * 查询某个客户下的所有账户信息
	 * @param partnerId
	 * @return
	 * @throws Exception
	 */
	public PartnerDto findPartnerInfoById(String partnerId) throws Exception;

	/**
	 * 查询实名认证信息
	 * @return List<PartnerDto>
	 * @throws Exception
	 */
	public List<PartnerDto> findRealNameInfo() throws Exception;

	/**
	 * Takes a single partnerId but returns a List.
	 */
	public List<PartnerDto> findRealNameInfoById(String partnerId) throws Exception; 
	
	/**
	 * Processes the whole list in one call and returns one Integer for the batch.
	 */
	public Integer updateRealNamePushInfo(List<PartnerDto> partnerList) throws Exception;
	
	/**
	 * 根据实名认证状态查询信息
	 * @param realNameStatus
	 * @return List<PartnerDto>
	 * @throws Exception
	 */
	public List<PartnerDto> findPartnerByRealName(Integer realNameStatus) throws Exception;
	
}
