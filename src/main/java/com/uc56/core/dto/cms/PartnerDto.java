/*
 * Serializable Lombok bean that nests AccountDto entries from the wbms package and GpCustomerDto
 * entries, plus integer and string lists, beside its scalar fields; Lombok generates accessors,
 * equals, hashCode and toString for all of them.
 */
package com.uc56.core.dto.cms;

import java.math.BigDecimal;
import java.util.List;

import com.uc56.core.dto.wbms.AccountDto;

@lombok.Data
public class PartnerDto implements java.io.Serializable {
	String id;
	String partnerName;
	Integer partnerType;
	Integer orgId;
	String routeCode;
	String mobile;
	String password;
	String secretKey;
	String contractNo;
	String certificateNo;
	Integer realNameStatus;
	Integer realNamePushFlag;
	Integer status;
	List<Integer> orgIdList;
	Integer accountInfoId;
	BigDecimal balance;
	List<AccountDto> accountList;
	List<GpCustomerDto> gpCustomerList;
	String customerNo;
	Integer selected;
	List<String> customerNoList;
}
