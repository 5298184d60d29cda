/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class OrgBizRuleDto implements java.io.Serializable {
	Integer id;
	String bizRuleId;
	Integer orgId;
	Integer dealType;
}
