package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class PersUserInfoDto implements Serializable {
	private Long id;
	private String userCode;
	private String userName;
	private String mobile;
	private String idCard;
	private Integer status;
}
