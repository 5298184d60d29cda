package com.uc56.core.dto.cms;

@lombok.Data
public class FileUploadSearchDto implements java.io.Serializable {
	private String fileName;
	private Integer refId;
	private String refType;
	private Long voucherListId;
	private Integer status;
}
