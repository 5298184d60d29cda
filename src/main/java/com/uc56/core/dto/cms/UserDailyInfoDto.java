package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class UserDailyInfoDto implements Serializable {
	private String userCode;
	private Date infoDate;
	private String dailyInfo;
}
