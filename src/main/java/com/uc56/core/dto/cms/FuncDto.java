package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class FuncDto implements Serializable {
	private Integer id;
	private String funcName;
	private Integer moduleId;
	private String appName;
	private Integer funcIndex;
	private Integer funcLevel;
	private Integer flag;
}
