/*
 * Creates, finds and updates push records in cms_org_push_record through the injected BaseDao.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class OrgPushRecordServiceImpl implements IOrgPushRecordService {

	private BaseDao dao;

	public Integer createOrgPushRecrod(OrgPushRecordDto dto) {
		return dao.insert("cms_org_push_record", dto);
	}

	public List<OrgPushRecordDto> findOrgPushInfo(OrgPushRecordDto dto) {
		return dao.find("cms_org_push_record", dto);
	}

	public Integer updateOrgPushInfoByOrgId(OrgPushRecordDto dto) {
		// id is cleared because the rows here are matched by orgId rather than by id.
		dto.setId(null);
		return dao.update("cms_org_push_record", dto, "orgId");
	}

	public void updateOrgPushStatus(List<OrgPushRecordDto> list, Integer status) {
		// The same status is applied to each record, matched by its id.
		dao.each(list, r -> dao.execute("update cms_org_push_record set status = ? where id = ?", status, r.getId()));
	}
}
