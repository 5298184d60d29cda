/*
 * Serializable Lombok bean for one cms_app_cache row, listed by appName.
 */
package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class AppCacheDto implements java.io.Serializable {
	Integer id;
	String appName;
	String cacheName;
	Date maxUpdateTime;
}
