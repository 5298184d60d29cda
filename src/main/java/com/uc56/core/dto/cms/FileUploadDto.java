/*
 * Serializable Lombok bean carrying the file bytes in fileContent beside its metadata fields.
 */
package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class FileUploadDto implements java.io.Serializable {
	Long id;
	String fileName;
	String uuid;
	Integer refId;
	String refType;
	Long voucherListId;
	Integer status;
	Date uploadTime;
	byte[] fileContent;
}
