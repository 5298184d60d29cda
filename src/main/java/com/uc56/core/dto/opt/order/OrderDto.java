package com.uc56.core.dto.opt.order;

@lombok.Data
public class OrderDto implements java.io.Serializable {
	private String orderNo;
	private Integer orgId;
	private String recCustomerName;
	private String recMobile;
	private String recAddress;
	private Integer recAreaId;
}
