package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class SiteAddressRelSearchDto implements Serializable {
	private Integer orgId;
	private String customerName;
	private String mobile;
}
