/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class RecExtraFeeDto implements java.io.Serializable {
	Integer id;
	String serviceCode;
	Integer needFee;
}
