/*
 * Serializable Lombok bean; updateForQKByEmpCodeAndOrgCode in AlipayEmpServiceImpl copies only its
 * empCode, orgCode, empName and mobile.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class EmpDto implements java.io.Serializable {
	Integer id;
	String empCode;
	String empName;
	Integer orgId;
	String mobile;
	Integer empLevel;
	String postName;
	Integer status;
	String dingDing;
	String omgDingDing;
	Integer pushType;
	String pushId;
	Integer contractPartner;
	String orgCode;
	Integer userId;
	String userCode;
	String password;
	Integer machineCodeLock;
}
