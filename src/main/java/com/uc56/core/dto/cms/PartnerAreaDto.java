package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class PartnerAreaDto implements Serializable {
	private Integer id;
	private String partnerCode;
	private String partAreaCode;
	private String partAreaName;
	private String parentAreaName;
	private Integer areaId;
}
