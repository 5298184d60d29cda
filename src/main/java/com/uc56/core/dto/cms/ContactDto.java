/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class ContactDto implements java.io.Serializable {
	Integer id;
	String partnerId;
	String contactName;
	String mobile;
	String address;
}
