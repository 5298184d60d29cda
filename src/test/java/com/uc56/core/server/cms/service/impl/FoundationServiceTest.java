/*
 * Tests for two small lookup services: app cache rows filtered by app name, and daily info kept
 * per user by services obtained under different user names.
 */
package com.uc56.core.server.cms.service.impl;

import static org.junit.Assert.*;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class FoundationServiceTest extends CmsTestBase {

	@Test
	public void appCacheRowsComeBackForTheirApp() throws Exception {
		// Two rows belong to "acpda" and one to "acweb", so the filter must return exactly 2.
		sql("insert into cms_app_cache (app_name, cache_name) values ('acpda', 'org'), ('acpda', 'emp'), ('acweb', 'org')");
		assertEquals(2, service(IAppCacheService.class).findAppCacheByAppName("acpda").size());
	}

	@Test
	public void eachUserReadsItsOwnDailyInfo() throws Exception {
		// The second argument selects the acting user, so "u2" must see nothing that "u1" saved.
		var u1 = service(IUserDailyInfoService.class, "u1");
		var info = new UserDailyInfoDto();
		info.setDailyInfo("first");
		u1.updateUserDailyInfo(info);
		info.setDailyInfo("second");
		// Saving twice for the same user keeps only the latest text, "second".
		u1.updateUserDailyInfo(info);
		assertEquals("second", u1.findUserDailyInfo().getDailyInfo());
		assertNull(service(IUserDailyInfoService.class, "u2").findUserDailyInfo());
	}
}
