package com.uc56.core.dto.cms;

@lombok.Data
public class WarehouseDto implements java.io.Serializable {
}
