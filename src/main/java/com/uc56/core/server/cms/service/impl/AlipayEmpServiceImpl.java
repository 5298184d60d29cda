/*
 * Reads and updates cms_alipay_emp rows matched by empCode and orgId or orgCode; the update
 * variants change only fields holding non-null values.
 */
package com.uc56.core.server.cms.service.impl;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class AlipayEmpServiceImpl implements IAlipayEmpService {

	/**
	 * Shared base query; one returns its first row or null.
	 */
	private static final String SELECT = "select * from cms_alipay_emp where emp_code = ? and org_id = ?";

	private BaseDao dao;

	public Integer createAlipayEmp(AlipayEmpDto alipayEmpDto) {
		return dao.insert("cms_alipay_emp", alipayEmpDto);
	}

	public AlipayEmpDto findByEmpCodeAndOrgId(String empCode, String orgId) {
		return dao.one(AlipayEmpDto.class, SELECT, empCode, orgId);
	}

	public AlipayEmpDto findAlipayEmpByEmpCodeAndOrgId(String empCode, String orgId, String parentOrgId) {
		return dao.one(AlipayEmpDto.class, SELECT + " and parent_org_id = ?", empCode, orgId, parentOrgId);
	}

	/**
	 * empCode and orgCode select the rows and every other non-null field is set; a null empCode or
	 * orgCode updates nothing.
	 */
	public Integer updateByEmpCodeAndOrgCode(AlipayEmpDto alipayEmpDto) {
		return dao.update("cms_alipay_emp", alipayEmpDto, "empCode", "orgCode");
	}

	/**
	 * Only empName and mobile can change, since id, status and the rest stay null in the new DTO
	 * and are left out of the set list.
	 */
	public Integer updateForQKByEmpCodeAndOrgCode(EmpDto empDto) {
		AlipayEmpDto dto = new AlipayEmpDto();
		dto.setEmpCode(empDto.getEmpCode());
		dto.setOrgCode(empDto.getOrgCode());
		dto.setEmpName(empDto.getEmpName());
		dto.setMobile(empDto.getMobile());
		return updateByEmpCodeAndOrgCode(dto);
	}
}
