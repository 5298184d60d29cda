package com.uc56.core.dto.cms;

@lombok.Data
public class DeliveryAreaDto implements java.io.Serializable {
	private Integer id;
	private Integer accOrgId;
	private Integer streetId;
	private Integer countyId;
	private String contactCode;
	private Integer auditFlag;
	private Integer status;
	private Integer num;
}
