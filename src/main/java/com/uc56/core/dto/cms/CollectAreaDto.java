/*
 * Serializable Lombok bean carrying two integer lists beside its own scalar fields.
 */
package com.uc56.core.dto.cms;

import java.util.List;

@lombok.Data
public class CollectAreaDto implements java.io.Serializable {
	Integer id;
	String collectAreaName;
	Integer status;
	List<Integer> orgIdList;
	List<Integer> idList;
}
