package com.uc56.core.dto.cms;

import java.util.*;

@lombok.Data
public class OrgDetailDto implements java.io.Serializable {
	private Integer orgId;
	private Integer status;
	private String licenceNo;
	private String legalPerson;
	private String contractNo;
	private Date contractEndDate;
	private Integer omgOrgId;
	private List<Integer> areaIdList;
}
