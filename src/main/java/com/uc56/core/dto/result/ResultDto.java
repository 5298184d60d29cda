/*
 * Serializable generic reply with a success flag, message and item list; createAreaLst builds one.
 */
package com.uc56.core.dto.result;

import java.util.List;

@lombok.Data
@lombok.NoArgsConstructor
@lombok.AllArgsConstructor
public class ResultDto<T> implements java.io.Serializable {
	boolean success;
	String message;
	List<T> dataList;
}
