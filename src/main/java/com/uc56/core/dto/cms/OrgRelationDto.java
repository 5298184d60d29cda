package com.uc56.core.dto.cms;

import java.util.List;

@lombok.Data
public class OrgRelationDto implements java.io.Serializable {
	private Integer id;
	private Integer orgId;
	private Integer branchId;
	private Integer relationType;
	private Integer status;
	private List<Integer> orgIdList;
}
