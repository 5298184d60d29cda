package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.AlipayApplyRecrodDto;

import java.util.List;

/**
 * Create returns an Integer, and the lookup takes the employee code and org id as Strings and
 * returns a List of records.
 */
public interface IAlipayApplyRecrodService {

	/**
	 * 创建蚂蚁金服员工信息申请记录
	 * @param alipayApplyRecrodDto
	 * @return
	 * @throws Exception
	 */
	public Integer createAlipayApplyRecrod(AlipayApplyRecrodDto alipayApplyRecrodDto)throws Exception;

	/**
	 * 根据员工code和机构id来获取蚂蚁金服的最新一条申请记录
	 * @return
	 * @throws Exception
	 */
	public List<AlipayApplyRecrodDto> findRecrodByEmpCodeAndOrgId(String empCode ,String orgId)throws Exception;

}
