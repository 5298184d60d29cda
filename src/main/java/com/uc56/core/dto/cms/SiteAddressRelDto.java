package com.uc56.core.dto.cms;

@lombok.Data
public class SiteAddressRelDto implements java.io.Serializable {
	private Integer id;
	private Integer orgId;
	private String customerName;
	private String mobile;
	private String address;
	private Integer areaId;
	private Integer status;
}
