package com.uc56.core.dto.cms;

@lombok.Data
public class SiteAddressRelSearchDto implements java.io.Serializable {
	private Integer orgId;
	private String customerName;
	private String mobile;
}
