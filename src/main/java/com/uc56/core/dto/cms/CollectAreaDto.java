package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CollectAreaDto implements Serializable {
	private Integer id;
	private String collectAreaName;
	private Integer status;
	private List<Integer> orgIdList;
	private List<Integer> idList;
}
