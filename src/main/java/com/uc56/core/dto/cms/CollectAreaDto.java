package com.uc56.core.dto.cms;

import java.util.List;

@lombok.Data
public class CollectAreaDto implements java.io.Serializable {
	private Integer id;
	private String collectAreaName;
	private Integer status;
	private List<Integer> orgIdList;
	private List<Integer> idList;
}
