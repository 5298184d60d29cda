/*
 * Serializable Lombok bean carrying an integer list beside its own scalar fields.
 */
package com.uc56.core.dto.cms;

import java.util.List;

@lombok.Data
public class OrgRelationDto implements java.io.Serializable {
	Integer id;
	Integer orgId;
	Integer branchId;
	Integer relationType;
	Integer status;
	List<Integer> orgIdList;
}
