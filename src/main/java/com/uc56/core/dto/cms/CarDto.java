package com.uc56.core.dto.cms;

@lombok.Data
public class CarDto implements java.io.Serializable {
}
