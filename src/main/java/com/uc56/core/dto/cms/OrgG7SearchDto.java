package com.uc56.core.dto.cms;

@lombok.Data
public class OrgG7SearchDto implements java.io.Serializable {
	private Integer orgId;
	private String orgCode;
	private String orgName;
	private String g7OrgCode;
}
