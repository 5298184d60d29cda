/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class PersUserInfoDto implements java.io.Serializable {
	Long id;
	String userCode;
	String userName;
	String mobile;
	String idCard;
	Integer status;
}
