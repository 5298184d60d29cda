package com.uc56.core.dto.cms;

@lombok.Data
public class Org4RealNameDto implements java.io.Serializable {
	private Integer empId;
	private Integer orgId;
	private String orgCode;
	private String orgName;
	private String legalPerson;
	private String licenceNo;
}
