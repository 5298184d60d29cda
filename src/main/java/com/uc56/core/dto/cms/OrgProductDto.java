package com.uc56.core.dto.cms;

@lombok.Data
public class OrgProductDto implements java.io.Serializable {
	private Integer id;
	private Integer orgId;
	private Integer productId;
	private String productName;
}
