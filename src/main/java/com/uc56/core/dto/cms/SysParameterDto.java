/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class SysParameterDto implements java.io.Serializable {
	String sysParameterName;
	String sysParameterValue;
	Integer visible;
}
