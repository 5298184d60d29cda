package com.uc56.core.dto.result;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ResultDto<T> implements Serializable {
	private boolean success;
	private String message;
	private List<T> dataList;
}
