package com.uc56.core.dto.wbms;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class AccountDto implements Serializable {
	private Integer id;
	private String partnerId;
	private String accountName;
	private BigDecimal balance;
	private Integer status;
}
