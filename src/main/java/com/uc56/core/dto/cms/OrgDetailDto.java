package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class OrgDetailDto implements Serializable {
	private Integer orgId;
	private Integer status;
	private String licenceNo;
	private String legalPerson;
	private String contractNo;
	private Date contractEndDate;
	private Integer omgOrgId;
	private List<Integer> areaIdList;
}
