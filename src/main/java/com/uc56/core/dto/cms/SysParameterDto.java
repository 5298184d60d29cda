package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class SysParameterDto implements Serializable {
	private String sysParameterName;
	private String sysParameterValue;
	private Integer visible;
}
