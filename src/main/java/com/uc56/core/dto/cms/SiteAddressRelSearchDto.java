/*
 * Search criteria; customerName matches as a substring, orgId and mobile exactly.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class SiteAddressRelSearchDto implements java.io.Serializable {
	Integer orgId;
	String customerName;
	String mobile;
}
