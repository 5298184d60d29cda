/*
 * Tests login variants, function and module menus, customised functions, roles and permissions
 * through remote proxies. Two helpers create a user with an optional role and a function granted
 * to an optional role. Negative ids and short code prefixes keep the rows of each test apart in
 * the shared database.
 */
package com.uc56.core.server.cms.service.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class AuthRoleServicesTest extends CmsTestBase {

	IAuthenticationService auth = service(IAuthenticationService.class);
	IRoleService roles = service(IRoleService.class);
	IEmpService emps = service(IEmpService.class);

	/**
	 * Creates a user with password "pw" and the given machine-lock flag, links it to roleId, and
	 * returns the new user id.
	 */
	Integer user(String code, Integer lock, Integer roleId) throws Exception {
		var user = new UserDto();
		user.setUserCode(code);
		user.setPassword("pw");
		user.setMachineCodeLock(lock);
		var role = new UserRoleDto();
		role.setUserId(emps.createUser(user));
		role.setRoleId(roleId);
		emps.updateUserRoles(asList(role), false);
		return role.getUserId();
	}

	/**
	 * Creates a function whose level and index are both level, with app name "au" plus the module
	 * id, and grants it to roleId.
	 */
	FuncDto func(Integer moduleId, Integer level, Integer roleId) throws Exception {
		var func = new FuncDto();
		func.setModuleId(moduleId);
		func.setAppName("au" + moduleId);
		func.setFuncLevel(level);
		func.setFuncIndex(level);
		func.setId(auth.createFunc(func));
		var permission = new RolePermissionDto();
		permission.setRoleId(roleId);
		permission.setFuncId(func.getId());
		roles.createFuncPermissionToRole(asList(permission));
		return func;
	}

	@Test
	public void login() throws Exception {
		user("aua", 0, null);
		// A correct login is expected to return the user with the password blanked. A wrong
		// password is expected to throw.
		assertNull(auth.doLogin("aua", "pw", "a", "c", "m").getPassword());
		assertThrows(Exception.class, () -> auth.doLogin("aua", "x", "a", "c", "m"));
	}

	@Test
	public void machineLock() throws Exception {
		var rel = new UserClusterRelDto();
		rel.setUserId(user("aub", 1, null));
		rel.setMachineClusterCode("auc");
		emps.createUserClusterRel(rel);
		var cluster = new MachineClusterDto();
		cluster.setMachineClusterCode("auc");
		cluster.setMachineCodes("m1,m2");
		emps.createMachineCluster(cluster);
		// The user is locked to cluster "auc", whose machines are m1 and m2, so login from m2
		// passes and login from m fails.
		assertNotNull(auth.doLogin("aub", "pw", "a", "c", "m2"));
		assertThrows(Exception.class, () -> auth.doLogin("aub", "pw", "a", "c", "m"));
	}

	@Test
	public void versionCheck() throws Exception {
		user("aud", 0, null);
		var version = new VersionDto();
		version.setAppName("auv");
		for (var number : asList("1", "2")) {
			version.setVersion(number);
			service(IBaseDataService.class).createVersion(version);
		}
		// With versions "1" and "2" registered for auv, a client reporting "2" may log in and one
		// reporting "1" is refused.
		assertNotNull(auth.doLoginCheckPrs("aud", "pw", "a", "auv", "m", "2"));
		assertThrows(Exception.class, () -> auth.doLoginCheckPrs("aud", "pw", "a", "auv", "m", "1"));
	}

	@Test
	public void randomCode() throws Exception {
		var code = service(IBaseDataService.class).findRandomCode(user("aue", 0, null), "a");
		assertNotNull(auth.doLoginForRandomCode("aue", "pw", "a", code));
		// Reusing the same random code is expected to fail, so a code works only once.
		assertThrows(Exception.class, () -> auth.doLoginForRandomCode("aue", "pw", "a", code));
	}

	@Test
	public void uopAndBmsWeb() throws Exception {
		user("auf", 1, null);
		// These two login paths are expected to succeed even for a user with the machine lock set
		// and no cluster.
		assertNotNull(auth.doLoginForUop("auf", "pw", "a", "c"));
		assertNotNull(auth.doLoginBmsWeb("auf", "pw", "a", "c"));
	}

	@Test
	public void modulesAndFuncs() throws Exception {
		var module = new ModuleDto();
		module.setId(auth.createModule(module));
		var func = func(module.getId(), 7, null);
		func.setFuncName("aux");
		auth.updateFuncList(asList(func));
		var search = new FuncSearchDto();
		search.setFuncName("ux");
		assertEquals(func, auth.findFuncByCondition(search).get(0));
		// Asked with 8, the lookup is expected to give 0, while the module's only function has
		// level and index 7.
		assertEquals((Integer) 0, auth.findMaxFuncIndexByModuleId(module.getId(), 8));
		// Deleting the module is expected to take its functions with it, so the same search then
		// finds nothing.
		auth.deleteModule(module);
		assertEquals(0, auth.findFuncByCondition(search).size());
	}

	@Test
	public void menus() throws Exception {
		// Inserted with SQL so the module gets the fixed id -7, which the functions and the role
		// grant then reuse.
		sql("insert into cms_module (id, app_name) values (-7, 'au-7')");
		var low = func(-7, 1, -7);
		var high = func(-7, 5, null);
		// Only low is granted to role -7, so the user sees only low. high has level 5 and is
		// expected in the level-5 module listing.
		assertEquals(asList(low), auth.findFuncListByUserId(user("aug", 0, -7), "au-7"));
		assertEquals(-7, (int) auth.findModuleListByRoleId(-7, "au-7").get(0).getId());
		assertEquals(asList(high), auth.findModuleFuncListByRoleLevel(5, "au-7", true).get(0).getFuncList());
	}

	@Test
	public void customizedFuncs() throws Exception {
		var user = user("auh", 0, -8);
		var own = func(-8, 2, null);
		assertEquals(1, auth.updateCustomizeFuncList(asList(own), user));
		// The role's granted function is expected first and the user's own function second, both
		// under app name "au-8".
		assertEquals(asList(func(-8, 1, -8), own), auth.findCustomizeFuncByUserId(user, "au-8"));
	}

	@Test
	public void rolesAndPermissions() throws Exception {
		var role = new RoleDto();
		role.setRoleLevel(-9);
		role.setId(roles.createRole(role));
		assertEquals(role.getId(), roles.findRoleByUserId(user("aur", 0, role.getId())).get(0).getId());
		var permission = new RolePermissionDto();
		permission.setRoleId(role.getId());
		func(-9, 2, role.getId());
		// Removing the level -9 role is expected to count one role and also clear its permission
		// rows.
		assertEquals((Integer) 1, roles.deleteRole(roles.findBYRoleLevel(-9)));
		assertEquals(0, roles.findRolePermission(permission).size());
	}

	@Test
	public void serverTime() throws Exception {
		assertNotNull(auth.findServerTime());
	}
}
