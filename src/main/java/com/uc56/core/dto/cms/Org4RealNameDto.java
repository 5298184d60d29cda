/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class Org4RealNameDto implements java.io.Serializable {
	Integer empId;
	Integer orgId;
	String orgCode;
	String orgName;
	String legalPerson;
	String licenceNo;
}
