package com.uc56.core.dto.cms;

@lombok.Data
public class AlipayEmpDto implements java.io.Serializable {
	private Integer id;
	private String empCode;
	private String empName;
	private String mobile;
	private String orgId;
	private String orgCode;
	private String parentOrgId;
	private Integer status;
}
