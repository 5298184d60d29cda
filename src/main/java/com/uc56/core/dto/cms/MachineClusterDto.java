package com.uc56.core.dto.cms;

@lombok.Data
public class MachineClusterDto implements java.io.Serializable {
	private Integer id;
	private String machineClusterCode;
	private String machineClusterName;
	private String machineCodes;
}
