package com.uc56.core.dto.cms;

import java.math.BigDecimal;
import java.util.List;

import com.uc56.core.dto.wbms.AccountDto;

@lombok.Data
public class PartnerDto implements java.io.Serializable {
	private String id;
	private String partnerName;
	private Integer partnerType;
	private Integer orgId;
	private String routeCode;
	private String mobile;
	private String password;
	private String secretKey;
	private String contractNo;
	private String certificateNo;
	private Integer realNameStatus;
	private Integer realNamePushFlag;
	private Integer status;
	private List<Integer> orgIdList;
	private Integer accountInfoId;
	private BigDecimal balance;
	private List<AccountDto> accountList;
	private List<GpCustomerDto> gpCustomerList;
	private String customerNo;
	private Integer selected;
	private List<String> customerNoList;
}
