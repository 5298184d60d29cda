package com.uc56.core.server.cms.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.uc56.core.dto.cms.AppCacheDto;
import com.uc56.core.dto.cms.UserDailyInfoDto;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.IAppCacheService;
import com.uc56.core.server.cms.service.IUserDailyInfoService;

public class FoundationServiceTest extends CmsTestBase {

	@Test
	public void appCacheRowsComeBackForTheirAppOnly() throws Exception {
		sql("insert into cms_app_cache (app_name, cache_name, max_update_time) values ('pda', 'org', now()), ('pda', 'emp', now()), ('web', 'org', now())");
		List<AppCacheDto> rows = service(IAppCacheService.class).findAppCacheByAppName("pda");
		assertEquals(2, rows.size());
		assertEquals("org", rows.get(0).getCacheName());
		assertTrue(rows.get(1).getMaxUpdateTime() != null);
		assertTrue(service(IAppCacheService.class).findAppCacheByAppName("none").isEmpty());
	}

	@Test
	public void eachUserReadsItsOwnDailyInfo() throws Exception {
		IUserDailyInfoService u1 = service(IUserDailyInfoService.class, "u1");
		UserDailyInfoDto info = new UserDailyInfoDto();
		info.setDailyInfo("first");
		assertEquals(Integer.valueOf(1), u1.updateUserDailyInfo(info));
		info.setDailyInfo("second");
		u1.updateUserDailyInfo(info);
		assertEquals("second", u1.findUserDailyInfo().getDailyInfo());
		assertEquals("u1", u1.findUserDailyInfo().getUserCode());
		assertNull(service(IUserDailyInfoService.class, "u2").findUserDailyInfo());
	}
}
