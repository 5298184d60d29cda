package com.uc56.core.dto.cms;

@lombok.Data
public class GpCustomerDto implements java.io.Serializable {
	private String partnerId;
	private String customerNo;
	private String customerName;
	private String bankName;
	private String bankAccountNo;
	private Integer auditStatus;
	private Integer status;
}
