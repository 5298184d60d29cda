package com.uc56.core.dto.cms;

@lombok.Data
public class ContactDto implements java.io.Serializable {
	private Integer id;
	private String partnerId;
	private String contactName;
	private String mobile;
	private String address;
}
