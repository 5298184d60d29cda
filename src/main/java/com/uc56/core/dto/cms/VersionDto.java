package com.uc56.core.dto.cms;

import java.util.Date;

@lombok.Data
public class VersionDto implements java.io.Serializable {
	private Integer id;
	private String appName;
	private String version;
	private String url;
	private Date releaseTime;
}
