package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class ContactDto implements Serializable {
	private Integer id;
	private String partnerId;
	private String contactName;
	private String mobile;
	private String address;
}
