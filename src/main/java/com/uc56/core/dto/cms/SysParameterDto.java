package com.uc56.core.dto.cms;

@lombok.Data
public class SysParameterDto implements java.io.Serializable {
	private String sysParameterName;
	private String sysParameterValue;
	private Integer visible;
}
