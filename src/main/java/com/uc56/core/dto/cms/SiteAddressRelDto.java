package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class SiteAddressRelDto implements Serializable {
	private Integer id;
	private Integer orgId;
	private String customerName;
	private String mobile;
	private String address;
	private Integer areaId;
	private Integer status;
}
