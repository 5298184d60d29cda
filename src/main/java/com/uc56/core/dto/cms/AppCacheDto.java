package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class AppCacheDto implements java.io.Serializable {
	private Integer id;
	private String appName;
	private String cacheName;
	private Date maxUpdateTime;
}
