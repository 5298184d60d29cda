/*
 * Serializable Lombok criteria holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class FileUploadSearchDto implements java.io.Serializable {
	String fileName;
	Integer refId;
	String refType;
	Long voucherListId;
	Integer status;
}
