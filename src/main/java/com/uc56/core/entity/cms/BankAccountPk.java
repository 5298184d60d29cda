package com.uc56.core.entity.cms;

@lombok.Data
public class BankAccountPk implements java.io.Serializable {
	private String accountNo;
	private Integer accountType;
}
