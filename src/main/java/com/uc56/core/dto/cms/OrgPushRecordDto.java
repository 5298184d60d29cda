package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class OrgPushRecordDto implements Serializable {
	private Integer id;
	private Integer orgId;
	private Integer pushType;
	private Integer status;
	private Date pushTime;
}
