/*
 * Serializable Lombok bean nesting one OrgDetailDto and a list of OrgProductDto entries beside its
 * scalar fields.
 */
package com.uc56.core.dto.cms;

import java.util.List;

@lombok.Data
public class OrgDto implements java.io.Serializable {
	Integer id;
	String orgCode;
	String orgName;
	Integer orgType;
	Integer parentOrgId;
	Integer status;
	String g7OrgCode;
	OrgDetailDto orgDetail;
	List<OrgProductDto> orgProductList;
}
