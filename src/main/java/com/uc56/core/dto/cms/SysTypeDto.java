package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class SysTypeDto implements Serializable {
	private String sysTypeClassFId;
	private String sysTypeFId;
	private String sysTypeName;
	private Integer status;
}
