/*
 * Keeps one daily-info row per user per day for the calling user, identified through
 * CmsServer.currentUser().
 */
package com.uc56.core.server.cms.service.impl;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.CmsServer;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class UserDailyInfoServiceImpl implements IUserDailyInfoService {

	private BaseDao dao;

	public Integer updateUserDailyInfo(UserDailyInfoDto userDailyInfoDto) {
		// MERGE with KEY upserts on the pair (user_code, info_date). A second call on the same day
		// replaces that day's text instead of adding a row, so the method always reports 1.
		dao.execute("merge into cms_user_daily_info (user_code, info_date, daily_info) key (user_code, info_date)"
				+ " values (?, current_date, ?)", CmsServer.currentUser(), userDailyInfoDto.getDailyInfo());
		return 1;
	}

	public UserDailyInfoDto findUserDailyInfo() {
		return dao.one(UserDailyInfoDto.class,
				"select * from cms_user_daily_info where user_code = ? and info_date = current_date", CmsServer.currentUser());
	}
}
