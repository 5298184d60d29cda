package com.uc56.core.dto.cms;

@lombok.Data
public class ShiftDto implements java.io.Serializable {
}
