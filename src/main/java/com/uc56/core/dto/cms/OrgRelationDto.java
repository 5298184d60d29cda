package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrgRelationDto implements Serializable {
	private Integer id;
	private Integer orgId;
	private Integer branchId;
	private Integer relationType;
	private Integer status;
	private List<Integer> orgIdList;
}
