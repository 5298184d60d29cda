package com.uc56.core.dto.cms;

@lombok.Data
public class EmpSearchDto implements java.io.Serializable {
	private String empCode;
	private String empName;
	private Integer orgId;
	private String mobile;
	private String userCode;
	private Integer machineCodeLock;
}
