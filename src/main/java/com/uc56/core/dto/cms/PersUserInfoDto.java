package com.uc56.core.dto.cms;

@lombok.Data
public class PersUserInfoDto implements java.io.Serializable {
	private Long id;
	private String userCode;
	private String userName;
	private String mobile;
	private String idCard;
	private Integer status;
}
