/*
 * Serializable Lombok data holder whose start and end times are kept as strings.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class ShiftDto implements java.io.Serializable {
	Integer id;
	String shiftName;
	Integer financeCenterId;
	String startTime;
	String endTime;
	Integer status;
}
