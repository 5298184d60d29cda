package com.uc56.core.entity.cms;

@lombok.Data
public class GpCustomerPk implements java.io.Serializable {
	private String partnerId;
	private String customerNo;
}
