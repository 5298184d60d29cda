/*
 * Serializable Lombok pair of key fields with value-based equals, hashCode and both constructors.
 */
package com.uc56.core.entity.cms;

@lombok.Data
@lombok.NoArgsConstructor
@lombok.AllArgsConstructor
public class BankAccountPk implements java.io.Serializable {
	String accountNo;
	Integer accountType;
}
