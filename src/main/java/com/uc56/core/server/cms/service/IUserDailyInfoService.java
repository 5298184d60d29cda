package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.UserDailyInfoDto;

/**
 * findUserDailyInfo takes no user argument, so the caller does not choose which user's settings it
 * reads.
 */
public interface IUserDailyInfoService {
	/**
	 * 修改该用户每日配置信息
	 * @param userDailyInfoDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateUserDailyInfo(UserDailyInfoDto userDailyInfoDto) throws Exception;
	
	/**
	 * 查询该用户每日配置信息
	 * @return
	 * @throws Exception
	 */
	public UserDailyInfoDto findUserDailyInfo() throws Exception;
}
