/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class OrgPushRecordDto implements java.io.Serializable {
	Integer id;
	Integer orgId;
	Integer pushType;
	Integer status;
	Date pushTime;
}
