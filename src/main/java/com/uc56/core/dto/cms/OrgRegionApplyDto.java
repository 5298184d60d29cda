package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class OrgRegionApplyDto implements Serializable {
	private Integer id;
	private Integer orgId;
	private Integer areaId;
	private Integer status;
	private Date applyTime;
}
