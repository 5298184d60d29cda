package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.AppCacheDto;

import java.util.List;

/**
 * This returns a List, so one application name can yield several cache entries.
 */
public interface IAppCacheService {

	/**
	 * 根据应用名 查询 maxUpdateTime 用
	 * @param appName
	 * @return
	 * @throws Exception
	 */
	public List<AppCacheDto> findAppCacheByAppName(String appName)throws Exception;
}
