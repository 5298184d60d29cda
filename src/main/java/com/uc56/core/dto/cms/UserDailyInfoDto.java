/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class UserDailyInfoDto implements java.io.Serializable {
	String userCode;
	Date infoDate;
	String dailyInfo;
}
