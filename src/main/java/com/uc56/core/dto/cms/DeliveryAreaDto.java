package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeliveryAreaDto implements Serializable {
	private Integer id;
	private Integer accOrgId;
	private Integer streetId;
	private Integer countyId;
	private String contactCode;
	private Integer auditFlag;
	private Integer status;
	private Integer num;
}
