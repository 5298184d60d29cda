/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class BizRuleDto implements java.io.Serializable {
	String id;
	String ruleName;
	Integer ruleType;
	Integer dealType;
	Integer status;
}
