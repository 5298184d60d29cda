package com.uc56.core.dto.cms;

@lombok.Data
public class BankAccountDto implements java.io.Serializable {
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
