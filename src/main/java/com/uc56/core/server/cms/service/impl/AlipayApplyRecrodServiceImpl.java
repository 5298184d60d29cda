/*
 * Adds apply entries to cms_alipay_apply_recrod and lists them for one empCode and orgId, newest
 * first.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class AlipayApplyRecrodServiceImpl implements IAlipayApplyRecrodService {

	private BaseDao dao;

	public Integer createAlipayApplyRecrod(AlipayApplyRecrodDto alipayApplyRecrodDto) {
		// Overwrites any caller-supplied time with the server clock before insert; returns the
		// generated id.
		alipayApplyRecrodDto.setApplyTime(new Date());
		return dao.insert("cms_alipay_apply_recrod", alipayApplyRecrodDto);
	}

	public List<AlipayApplyRecrodDto> findRecrodByEmpCodeAndOrgId(String empCode, String orgId) {
		// id desc breaks ties between entries with the same apply_time.
		return dao.list(AlipayApplyRecrodDto.class,
				"select * from cms_alipay_apply_recrod where emp_code = ? and org_id = ? order by apply_time desc, id desc", empCode, orgId);
	}
}
