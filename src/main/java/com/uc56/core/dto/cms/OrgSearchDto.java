package com.uc56.core.dto.cms;

@lombok.Data
public class OrgSearchDto implements java.io.Serializable {
	private String orgCode;
	private String orgName;
	private Integer orgType;
	private Integer parentOrgId;
	private Integer status;
}
