package com.uc56.core.dto.cms;

@lombok.Data
public class PartnerAreaDto implements java.io.Serializable {
	private Integer id;
	private String partnerCode;
	private String partAreaCode;
	private String partAreaName;
	private String parentAreaName;
	private Integer areaId;
}
