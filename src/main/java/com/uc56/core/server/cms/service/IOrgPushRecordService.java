/*
 * Declares the push-record service contract: creating a record, looking records up with a DTO as
 * the filter, and updating records one at a time or as a batch.
 */
package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.OrgPushRecordDto;

import java.util.List;

public interface IOrgPushRecordService {
	public Integer createOrgPushRecrod(OrgPushRecordDto recordDto) throws Exception;
	
	public List<OrgPushRecordDto> findOrgPushInfo(OrgPushRecordDto orgPushRecord) throws Exception;
	
	public Integer updateOrgPushInfoByOrgId(OrgPushRecordDto orgPushRecord) throws Exception;

	/**
	 * The status is a separate argument from the list, so one value is passed for the whole batch,
	 * and nothing is returned.
	 */
	public void updateOrgPushStatus(List<OrgPushRecordDto> recordList, Integer status) throws Exception;
}
