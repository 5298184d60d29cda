package com.uc56.core.dto.result;

import java.util.List;

@lombok.Data
public class ResultDto<T> implements java.io.Serializable {
	private boolean success;
	private String message;
	private List<T> dataList;
}
