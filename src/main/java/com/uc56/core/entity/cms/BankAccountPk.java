package com.uc56.core.entity.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class BankAccountPk implements Serializable {
	private String accountNo;
	private Integer accountType;
}
