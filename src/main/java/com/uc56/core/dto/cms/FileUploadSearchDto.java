package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class FileUploadSearchDto implements Serializable {
	private String fileName;
	private Integer refId;
	private String refType;
	private Long voucherListId;
	private Integer status;
}
