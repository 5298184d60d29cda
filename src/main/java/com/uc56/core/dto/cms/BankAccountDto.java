package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class BankAccountDto implements Serializable {
	private String accountNo;
	private Integer accountType;
	private String accountName;
	private String bankName;
	private Integer orgId;
	private String partnerId;
	private String customerCode;
	private Integer auditStatus;
	private String agencyPwd;
	private Integer status;
}
