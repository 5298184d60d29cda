/*
 * Serializable Lombok criteria holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class OrgG7SearchDto implements java.io.Serializable {
	Integer orgId;
	String orgCode;
	String orgName;
	String g7OrgCode;
}
