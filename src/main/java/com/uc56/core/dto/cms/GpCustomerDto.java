package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class GpCustomerDto implements Serializable {
	private String partnerId;
	private String customerNo;
	private String customerName;
	private String bankName;
	private String bankAccountNo;
	private Integer auditStatus;
	private Integer status;
}
