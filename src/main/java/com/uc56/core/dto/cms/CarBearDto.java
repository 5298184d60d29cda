package com.uc56.core.dto.cms;

@lombok.Data
public class CarBearDto implements java.io.Serializable {
}
