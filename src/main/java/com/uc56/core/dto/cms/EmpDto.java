package com.uc56.core.dto.cms;

@lombok.Data
public class EmpDto implements java.io.Serializable {
	private Integer id;
	private String empCode;
	private String empName;
	private Integer orgId;
	private String mobile;
	private Integer empLevel;
	private String postName;
	private Integer status;
	private String dingDing;
	private String omgDingDing;
	private Integer pushType;
	private String pushId;
	private Integer contractPartner;
	private String orgCode;
	private Integer userId;
	private String userCode;
	private String password;
	private Integer machineCodeLock;
}
