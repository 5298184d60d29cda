/*
 * Serializable Lombok pair of key fields with value-based equals and hashCode.
 */
package com.uc56.core.entity.cms;

@lombok.Data
public class GpCustomerPk implements java.io.Serializable {
	String partnerId;
	String customerNo;
}
