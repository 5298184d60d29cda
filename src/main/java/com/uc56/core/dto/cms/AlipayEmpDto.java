/*
 * Serializable Lombok bean for cms_alipay_emp rows, matched by empCode with orgId or orgCode.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class AlipayEmpDto implements java.io.Serializable {
	Integer id;
	String empCode;
	String empName;
	String mobile;
	String orgId;
	String orgCode;
	String parentOrgId;
	Integer status;
}
