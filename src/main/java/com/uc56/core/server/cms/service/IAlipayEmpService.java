package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.AlipayEmpDto;
import com.uc56.core.dto.cms.EmpDto;

/**
 * The two lookups differ by parentOrgId. Per their docs, orgId is the company id and parentOrgId
 * the organization id. The two updates differ by input type: one takes an AlipayEmpDto, the other
 * an EmpDto.
 */
public interface IAlipayEmpService {

	/**
	 * 创建蚂蚁金服员工信息申请记录
	 * @param alipayEmpDto
	 * @return
	 * @throws Exception
	 */
	public Integer createAlipayEmp(AlipayEmpDto alipayEmpDto)throws Exception;

	/**
	 * 根据员工编号和机构ID列表查询员工
	 * @param empCode
	 * @param orgId
	 * @return
	 * @throws Exception
	 */
	public AlipayEmpDto findByEmpCodeAndOrgId(String empCode,String orgId) throws Exception;
	
	
	
	/**
	 * 根据员工编号和机构ID列表查询员工<供企快用>
	 * @param empCode 员工编号
	 * @param orgId 公司id
	 * @param parentOrgId 机构id
	 * @return
	 * @throws Exception
	 */
	public AlipayEmpDto findAlipayEmpByEmpCodeAndOrgId(String empCode,String orgId, String parentOrgId) throws Exception;
	
	/**
	 * 修改蚂蚁金服员工信息申请记录
	 * @param alipayEmpDto 修改用
	 * @return
	 * @throws Exception
	 */
	public Integer updateByEmpCodeAndOrgCode(AlipayEmpDto alipayEmpDto)throws Exception;
	
	
	
	
	
	
	/**
	 * 修改蚂蚁金服员工信息申请记录
	 * @param empDto 修改用
	 * @return
	 * @throws Exception
	 */
	public Integer updateForQKByEmpCodeAndOrgCode(EmpDto empDto)throws Exception;

}
