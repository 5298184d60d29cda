package com.uc56.core.entity.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class GpCustomerPk implements Serializable {
	private String partnerId;
	private String customerNo;
}
