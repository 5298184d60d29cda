/*
 * Serializable Lombok bean that PartnerDto nests in its accountList.
 */
package com.uc56.core.dto.wbms;

import java.math.BigDecimal;

@lombok.Data
public class AccountDto implements java.io.Serializable {
	Integer id;
	String partnerId;
	String accountName;
	BigDecimal balance;
	Integer status;
}
