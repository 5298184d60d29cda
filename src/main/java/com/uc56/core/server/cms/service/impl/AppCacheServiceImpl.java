/*
 * Lists cms_app_cache rows for one app name in id order; no match gives an empty list.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class AppCacheServiceImpl implements IAppCacheService {

	private BaseDao dao;

	public List<AppCacheDto> findAppCacheByAppName(String appName) {
		return dao.list(AppCacheDto.class, "select * from cms_app_cache where app_name = ? order by id", appName);
	}
}
