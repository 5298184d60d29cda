package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class FileUploadDto implements java.io.Serializable {
	private Long id;
	private String fileName;
	private String uuid;
	private Integer refId;
	private String refType;
	private Long voucherListId;
	private Integer status;
	private Date uploadTime;
	private byte[] fileContent;
}
