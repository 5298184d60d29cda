/*
 * Serializable Lombok data holder that OrgDto nests in orgProductList.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class OrgProductDto implements java.io.Serializable {
	Integer id;
	Integer orgId;
	Integer productId;
	String productName;
}
