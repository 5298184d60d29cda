package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrgG7SearchDto implements Serializable {
	private Integer orgId;
	private String orgCode;
	private String orgName;
	private String g7OrgCode;
}
