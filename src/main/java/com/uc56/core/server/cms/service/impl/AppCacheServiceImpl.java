package com.uc56.core.server.cms.service.impl;

import java.util.List;

import com.uc56.core.dto.cms.AppCacheDto;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.IAppCacheService;

public class AppCacheServiceImpl implements IAppCacheService {

	private BaseDao dao;

	public AppCacheServiceImpl(BaseDao dao) {
		this.dao = dao;
	}

	public List<AppCacheDto> findAppCacheByAppName(String appName) {
		return dao.list(AppCacheDto.class, "select * from cms_app_cache where app_name = ? order by id", appName);
	}
}
