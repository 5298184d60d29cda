package com.uc56.core.dto.cms;

import java.util.List;

@lombok.Data
public class OrgDto implements java.io.Serializable {
	private Integer id;
	private String orgCode;
	private String orgName;
	private Integer orgType;
	private Integer parentOrgId;
	private Integer status;
	private String g7OrgCode;
	private OrgDetailDto orgDetail;
	private List<OrgProductDto> orgProductList;
}
