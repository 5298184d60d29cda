package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class VersionDto implements Serializable {
	private Integer id;
	private String appName;
	private String version;
	private String url;
	private Date releaseTime;
}
