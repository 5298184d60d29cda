package com.uc56.core.dto.cms;

@lombok.Data
public class OcRelationDto implements java.io.Serializable {
	private Integer id;
	private Integer orgId;
	private Integer customerId;
	private Integer status;
}
