package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class OcRelationDto implements Serializable {
	private Integer id;
	private Integer orgId;
	private Integer customerId;
	private Integer status;
}
