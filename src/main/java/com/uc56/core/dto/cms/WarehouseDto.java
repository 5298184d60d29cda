/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class WarehouseDto implements java.io.Serializable {
	Integer id;
	String warehouseCode;
	String warehouseName;
	Integer warehouseType;
	Integer orgId;
	Integer status;
}
