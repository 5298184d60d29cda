package com.uc56.core.dto.opt.order;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderDto implements Serializable {
	private String orderNo;
	private Integer orgId;
	private String recCustomerName;
	private String recMobile;
	private String recAddress;
	private Integer recAreaId;
}
