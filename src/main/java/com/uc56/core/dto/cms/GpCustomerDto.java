/*
 * Serializable Lombok data holder that PartnerDto nests in its gpCustomerList.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class GpCustomerDto implements java.io.Serializable {
	String partnerId;
	String customerNo;
	String customerName;
	String bankName;
	String bankAccountNo;
	Integer auditStatus;
	Integer status;
}
