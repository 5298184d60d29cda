/*
 * Serializable Lombok criteria holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class OrgSearchDto implements java.io.Serializable {
	String orgCode;
	String orgName;
	Integer orgType;
	Integer parentOrgId;
	Integer status;
}
