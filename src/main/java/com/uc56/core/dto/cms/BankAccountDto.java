/*
 * Serializable Lombok data holder; getters, setters, equals, hashCode and toString are generated
 * for every field.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class BankAccountDto implements java.io.Serializable {
	String accountNo;
	Integer accountType;
	String accountName;
	String bankName;
	Integer orgId;
	String partnerId;
	String customerCode;
	Integer auditStatus;
	String agencyPwd;
	Integer status;
}
