package com.uc56.core.dto.cms;

@lombok.Data
public class BizRuleDto implements java.io.Serializable {
}
