package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class MachineClusterDto implements Serializable {
	private Integer id;
	private String machineClusterCode;
	private String machineClusterName;
	private String machineCodes;
}
