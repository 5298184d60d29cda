/*
 * Serializable Lombok bean with scalar fields, a Date and an integer list; OrgDto nests it.
 */
package com.uc56.core.dto.cms;

import java.util.*;

@lombok.Data
public class OrgDetailDto implements java.io.Serializable {
	Integer orgId;
	Integer status;
	String licenceNo;
	String legalPerson;
	String contractNo;
	Date contractEndDate;
	Integer omgOrgId;
	List<Integer> areaIdList;
}
