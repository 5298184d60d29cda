package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class OrgPushRecordDto implements java.io.Serializable {
	private Integer id;
	private Integer orgId;
	private Integer pushType;
	private Integer status;
	private Date pushTime;
}
