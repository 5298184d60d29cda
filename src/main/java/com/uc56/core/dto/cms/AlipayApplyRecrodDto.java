/*
 * Serializable Lombok bean for one apply entry; its service stamps applyTime itself.
 */
package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class AlipayApplyRecrodDto implements java.io.Serializable {
	Integer id;
	String empCode;
	String orgId;
	Integer applyStatus;
	Date applyTime;
}
