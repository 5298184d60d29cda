package com.uc56.core.dto.cms;

@lombok.Data
public class AreaSearchDto implements java.io.Serializable {
	private String areaCode;
	private String areaName;
	private Integer parentAreaId;
	private Integer areaLevel;
	private Integer orgId;
}
