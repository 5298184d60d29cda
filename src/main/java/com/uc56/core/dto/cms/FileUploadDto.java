package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class FileUploadDto implements Serializable {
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
