package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrgSearchDto implements Serializable {
	private String orgCode;
	private String orgName;
	private Integer orgType;
	private Integer parentOrgId;
	private Integer status;
}
