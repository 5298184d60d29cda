package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class Org4RealNameDto implements Serializable {
	private Integer empId;
	private Integer orgId;
	private String orgCode;
	private String orgName;
	private String legalPerson;
	private String licenceNo;
}
