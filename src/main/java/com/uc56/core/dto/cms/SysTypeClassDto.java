package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class SysTypeClassDto implements Serializable {
	private String sysTypeClassFId;
	private String sysTypeClassName;
}
