package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class AlipayApplyRecrodDto implements Serializable {
	private Integer id;
	private String empCode;
	private String orgId;
	private Integer applyStatus;
	private Date applyTime;
}
