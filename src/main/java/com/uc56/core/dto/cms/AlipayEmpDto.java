package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class AlipayEmpDto implements Serializable {
	private Integer id;
	private String empCode;
	private String empName;
	private String mobile;
	private String orgId;
	private String orgCode;
	private String parentOrgId;
	private Integer status;
}
