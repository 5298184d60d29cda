package com.uc56.core.entity.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class SysTypePk implements Serializable {
	private String sysTypeClassFId;
	private String sysTypeFId;
}
