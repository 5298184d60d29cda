/*
 * Checks login credentials and reads the per-app function and module catalogue through BaseDao.
 * SQL text is built by joining the constant fragments below with a WHERE part chosen per call, and
 * the bound arguments are passed in the same order as the placeholders appear. Every login variant
 * goes through login(), which adds its own filter ahead of the user code and password checks. The
 * permission queries either narrow cms_func directly or pick the cms_module rows that own a
 * matching function. The remaining methods write modules, functions and per-user function lists
 * straight to their tables.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.Date;
import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class AuthenticationServiceImpl implements IAuthenticationService {

	/**
	 * Matches functions granted through any role of the user; it binds one placeholder, the user
	 * id.
	 */
	private static final String USER_FUNCS = "id in (select p.func_id from cms_role_permission p join cms_user_role r on r.role_id = p.role_id"
			+ " where r.user_id = ?)";
	private static final String ROLE_FUNCS = "id in (select func_id from cms_role_permission where role_id = ?)";
	/**
	 * Opens a parenthesis that it never closes, so each caller appends ")" after the inner
	 * function filter; the result selects modules that own at least one matching function.
	 */
	private static final String OF_FUNCS = "id in (select module_id from cms_func where ";
	private static final String APP = " and app_name = ?";
	/**
	 * Users whose machine_code_lock is not 1 always pass. Locked users pass only when the client
	 * machine code is listed in machine_codes of a cluster linked to them. Commas are wrapped
	 * around both sides so that only whole codes match: ",A1," is found in ",A12,A1," but not in
	 * ",A12,".
	 */
	private static final String MACHINE = " and (u.machine_code_lock <> 1 or exists(select 1 from cms_user_cluster_rel r, cms_machine_cluster c"
			+ " where r.user_id = u.id and c.machine_cluster_code = r.machine_cluster_code"
			+ " and locate(concat(',', ?, ','), concat(',', c.machine_codes, ',')) > 0))";
	/**
	 * Used as "col is not distinct from coalesce(?, col)" and closed by the caller. A null
	 * argument compares the column with itself and matches every row, nulls included; a non-null
	 * argument must equal the column.
	 */
	private static final String SAME = " is not distinct from coalesce(?, ";

	private BaseDao dao;

	/**
	 * The where fragment's own arguments come first in args, then user code and password,
	 * following placeholder order. A missing row becomes a checked exception, so callers never
	 * receive null.
	 */
	private UserDto login(String where, Object... args) throws Exception {
		UserDto user = dao.one(UserDto.class, "select u.id, u.user_code, u.emp_id, u.machine_code_lock, e.emp_name, e.org_id from cms_user u"
				+ " left join cms_emp e on e.id = u.emp_id where u.status = 1" + where + " and u.user_code = ? and u.password = ?", args);
		if (user == null) {
			throw new Exception("登录被拒绝");
		}
		return user;
	}

	private List<FuncDto> funcs(String where, Object... args) {
		return dao.list(FuncDto.class, "select * from cms_func where " + where + " order by func_index", args);
	}

	private List<ModuleDto> modules(String where, Object... args) {
		return dao.list(ModuleDto.class, "select * from cms_module where " + where + " order by module_index", args);
	}

	public UserDto doLogin(String userCode, String password, String appName, String clientAppName, String clientMachine) throws Exception {
		return login(MACHINE, clientMachine, userCode, password);
	}

	public UserDto doLoginCheckPrs(String userCode, String password, String appName, String clientAppName, String clientMachine,
			String clientVersionNum) throws Exception {
		// Besides the machine check, the client version must equal the version on the highest-id
		// cms_version row for clientAppName. The arguments follow the placeholders in order:
		// machine, version, app, user code, password.
		return login(MACHINE + " and ? = (select version from cms_version where app_name = ? order by id desc limit 1)", clientMachine,
				clientVersionNum, clientAppName, userCode, password);
	}

	public UserDto doLoginForUop(String userCode, String password, String appName, String clientAppName) throws Exception {
		return login("", userCode, password);
	}

	/**
	 * Login must succeed before the code is checked. The delete both checks and consumes the code,
	 * so a code works once; zero deleted rows means no code matched for this user and app. Codes
	 * are stored by BaseDataServiceImpl.findRandomCode.
	 */
	public UserDto doLoginForRandomCode(String userCode, String password, String appName, String randomCode) throws Exception {
		UserDto user = login("", userCode, password);
		if (dao.execute("delete from cms_random_code where user_id = ? and app_name = ? and random_code = ?", user.getId(), appName,
				randomCode) == 0) {
			throw new Exception("随机码错误");
		}
		return user;
	}

	public List<ModuleDto> findModuleListByAppName(String appName) {
		return modules("app_name = ?", appName);
	}

	public List<FuncDto> findFuncListByAppName(String appName) {
		return funcs("app_name = ?", appName);
	}

	public List<ModuleDto> findModuleListByUserId(Integer userId, String appName) {
		return modules(OF_FUNCS + USER_FUNCS + APP + ")", userId, appName);
	}

	public List<FuncDto> findFuncListByUserId(Integer userId, String appName) {
		return funcs(USER_FUNCS + APP, userId, appName);
	}

	public List<ModuleDto> findModuleListByRoleId(Integer roleId, String appName) {
		return modules(OF_FUNCS + ROLE_FUNCS + APP + ")", roleId, appName);
	}

	/**
	 * Modules are those owning a function with func_level at or above roleLevel. With queryFunc,
	 * one extra query per module loads its qualifying functions; note that this inner query
	 * filters on module_id, not app_name. Without queryFunc, funcList is set to null.
	 */
	public List<ModuleDto> findModuleFuncListByRoleLevel(Integer roleLevel, String appName, boolean queryFunc) {
		List<ModuleDto> modules = modules(OF_FUNCS + "func_level >= ?" + APP + ")", roleLevel, appName);
		for (ModuleDto module : modules) {
			module.setFuncList(queryFunc ? funcs("module_id = ? and func_level >= ?", module.getId(), roleLevel) : null);
		}
		return modules;
	}

	public List<FuncDto> findFuncListByRoleId(Integer roleId, String appName) {
		return funcs(ROLE_FUNCS + APP, roleId, appName);
	}

	public Integer createModule(ModuleDto moduleDto) {
		return dao.insert("cms_module", moduleDto);
	}

	public int updateModule(ModuleDto moduleDto) {
		return dao.update("cms_module", moduleDto, "id");
	}

	public int updateModuleList(List<ModuleDto> moduleDtoList) {
		return dao.each(moduleDtoList, this::updateModule);
	}

	/**
	 * Functions are deleted before their module so that none are left behind; the value returned
	 * is the module delete's result.
	 */
	public int deleteModule(ModuleDto moduleDto) {
		dao.delete("cms_func", "module_id", moduleDto.getId());
		return dao.delete("cms_module", "id", moduleDto.getId());
	}

	public Integer createFunc(FuncDto funcDto) {
		return dao.insert("cms_func", funcDto);
	}

	public int updateFunc(FuncDto funcDto) {
		return dao.update("cms_func", funcDto, "id");
	}

	public int updateFuncList(List<FuncDto> funcDtoList) {
		return dao.each(funcDtoList, this::updateFunc);
	}

	public int deleteFunc(FuncDto funcDto) {
		return dao.delete("cms_func", "id", funcDto.getId());
	}

	public List<FuncDto> findCustomizeFuncByUserId(Integer userId, String appName) {
		// Union of role-granted functions and those listed directly in cms_user_func. userId is
		// bound twice because both subqueries have a placeholder.
		return funcs("(" + USER_FUNCS + " or id in (select func_id from cms_user_func where user_id = ?))" + APP, userId, userId, appName);
	}

	/**
	 * Replaces the user's whole custom list: existing rows are removed first, so an empty list
	 * clears them.
	 */
	public int updateCustomizeFuncList(List<FuncDto> funcDtoList, Integer userId) {
		dao.delete("cms_user_func", "user_id", userId);
		return dao.each(funcDtoList, f -> dao.execute("insert into cms_user_func (user_id, func_id) values (?, ?)", userId, f.getId()));
	}

	public List<FuncDto> findFuncByfuncLevel(Integer funcLevel) {
		return funcs("func_level >= ? and flag = 0", funcLevel);
	}

	public Integer findMaxFuncIndexByModuleId(Integer moduleId, Integer callerRoleLevel) {
		// coalesce makes a module with no qualifying functions return 0 instead of null.
		return dao.one(Integer.class, "select coalesce(max(func_index), 0) from cms_func where module_id = ? and func_level >= ?", moduleId,
				callerRoleLevel);
	}

	public Integer findMaxModuleIndex() {
		return dao.one(Integer.class, "select coalesce(max(module_index), 0) from cms_module");
	}

	public List<FuncDto> findFuncByCondition(FuncSearchDto funcSearchDto) {
		// The name is matched as a substring. Any null among module id, app name or level drops
		// that filter (see SAME).
		return funcs("concat(func_name, '') like concat('%', ?, '%') and module_id" + SAME + "module_id) and app_name" + SAME
				+ "app_name) and func_level" + SAME + "func_level)", funcSearchDto.getFuncName(), funcSearchDto.getModuleId(),
				funcSearchDto.getAppName(), funcSearchDto.getFuncLevel());
	}

	public Date findServerTime() {
		// Returns the application server's clock, not the database's.
		return new Date();
	}

	public UserDto doLoginBmsWeb(String userCode, String password, String appName, String clientApp) throws Exception {
		return login("", userCode, password);
	}
}
