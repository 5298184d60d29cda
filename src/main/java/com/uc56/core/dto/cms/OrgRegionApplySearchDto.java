package com.uc56.core.dto.cms;

@lombok.Data
public class OrgRegionApplySearchDto implements java.io.Serializable {
	private Integer orgId;
	private Integer status;
}
