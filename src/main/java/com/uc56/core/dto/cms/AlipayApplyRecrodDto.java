package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class AlipayApplyRecrodDto implements java.io.Serializable {
	private Integer id;
	private String empCode;
	private String orgId;
	private Integer applyStatus;
	private Date applyTime;
}
