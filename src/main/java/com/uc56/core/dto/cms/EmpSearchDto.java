package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class EmpSearchDto implements Serializable {
	private String empCode;
	private String empName;
	private Integer orgId;
	private String mobile;
	private String userCode;
	private Integer machineCodeLock;
}
