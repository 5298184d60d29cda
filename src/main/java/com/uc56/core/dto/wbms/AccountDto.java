package com.uc56.core.dto.wbms;

import java.math.BigDecimal;

@lombok.Data
public class AccountDto implements java.io.Serializable {
	private Integer id;
	private String partnerId;
	private String accountName;
	private BigDecimal balance;
	private Integer status;
}
