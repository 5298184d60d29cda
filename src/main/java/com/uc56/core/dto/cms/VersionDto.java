/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class VersionDto implements java.io.Serializable {
	Integer id;
	String appName;
	String version;
	String url;
	Date releaseTime;
}
