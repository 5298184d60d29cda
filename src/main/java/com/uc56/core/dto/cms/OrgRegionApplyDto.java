package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class OrgRegionApplyDto implements java.io.Serializable {
	private Integer id;
	private Integer orgId;
	private Integer areaId;
	private Integer status;
	private Date applyTime;
}
