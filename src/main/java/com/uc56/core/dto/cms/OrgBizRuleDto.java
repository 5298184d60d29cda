package com.uc56.core.dto.cms;

@lombok.Data
public class OrgBizRuleDto implements java.io.Serializable {
}
