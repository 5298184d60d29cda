/*
 * Declares operations that take a user code, password and application name and return a UserDto.
 * It also declares lookups and edits of ModuleDto and FuncDto lists, keyed by application name,
 * user id or role id. Every method is declared to throw Exception, so callers must handle or pass
 * on checked failures from any implementation.
 */
package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.FuncDto;
import com.uc56.core.dto.cms.FuncSearchDto;
import com.uc56.core.dto.cms.ModuleDto;
import com.uc56.core.dto.cms.UserDto;

import java.util.Date;
import java.util.List;

public interface IAuthenticationService {
	
	/**
	 * All five login methods share userCode, password and appName and differ only in the extra
	 * client arguments they accept.
	 */
	public UserDto doLogin(String userCode,String password,String appName, String clientAppName,String clientMachine) throws Exception;
	
	/**
	 * Same arguments as doLogin, plus clientVersionNum.
	 */
	public UserDto doLoginCheckPrs(String userCode,String password,String appName,String clientAppName,String clientMachine,String clientVersionNum) throws Exception;

	public UserDto doLoginForUop(String userCode,String password,String appName,String clientAppName) throws Exception;
	
	/**
	 * Takes a randomCode in place of the client application and machine arguments.
	 */
	public UserDto doLoginForRandomCode(String userCode,String password,String appName,String randomCode) throws Exception;

	/**
	 * Module and function lookups come in pairs: by appName alone, or by a user id or role id that
	 * is also scoped to appName.
	 */
	public List<ModuleDto> findModuleListByAppName(String appName) throws Exception;
	
	public List<FuncDto> findFuncListByAppName(String appName) throws Exception;
	
	public List<ModuleDto> findModuleListByUserId(Integer userId,String appName) throws Exception;
	
	public List<FuncDto> findFuncListByUserId(Integer userId,String appName) throws Exception;
	
	/**
	 * 根据角色id查询模块
	 * @param roleId
	 * @return
	 * @throws Exception
	 */
	public List<ModuleDto> findModuleListByRoleId(Integer roleId,String appName) throws Exception;
	
	/**
	 * 根据角色级别查询角色模块和角色功能
	 */
	public List<ModuleDto> findModuleFuncListByRoleLevel(Integer roleLevel,String appName, boolean queryFunc) throws Exception;
	
	/**
	 * 根据角色id查询功能
	 * @param roleId
	 * @return
	 * @throws Exception
	 */
	public List<FuncDto> findFuncListByRoleId(Integer roleId,String appName) throws Exception;
	
	
	/**
	 * createModule returns a boxed Integer that may be null, while update and delete return a
	 * primitive int that cannot be.
	 */
	public Integer createModule(ModuleDto moduleDto) throws Exception;
	
	public int updateModule(ModuleDto moduleDto) throws Exception;
	
	/**
	 * Takes a list, so one call can update several modules.
	 */
	public int updateModuleList(List<ModuleDto> moduleDtoList) throws Exception;
	
	public int deleteModule(ModuleDto moduleDto) throws Exception;
	
	/**
	 * Follows the same pattern as modules: an Integer from create and an int from update and
	 * delete.
	 */
	public Integer createFunc(FuncDto funcDto) throws Exception;
	
	public int updateFunc(FuncDto funcDto) throws Exception;
	
	public int updateFuncList(List<FuncDto> funcDtoList) throws Exception;

	public int deleteFunc(FuncDto funcDto) throws Exception;
	
	/**
	 * 查询用户的所有可操作功能   包含跟角色无关的功能(监控)
	 */
	public List<FuncDto> findCustomizeFuncByUserId(Integer userId,String appName) throws Exception;
	
	/**
	 * 更新用户可访问功能
	 */
	public int updateCustomizeFuncList( List<FuncDto> funcDtoList, Integer userId ) throws Exception;
	
	
	/**
	 * 查询包含在当前和下级功能分级内的，所有直属、逻辑全局的功能列表，flag=0<br/>
	 * 	
	 * @param funcLevel
	 * @return
	 * @throws Exception
	 */
	public List<FuncDto> findFuncByfuncLevel(Integer funcLevel) throws Exception;
	
	/**
	 * Returns a boxed Integer, so check it before unboxing. callerRoleLevel is passed along with
	 * moduleId.
	 */
	public Integer findMaxFuncIndexByModuleId(Integer moduleId,Integer callerRoleLevel) throws Exception;
	
	/**
	 * Takes no arguments, unlike the function-index lookup, which is scoped to one module.
	 */
	public Integer findMaxModuleIndex() throws Exception;
	
	/**
	 * Searches functions with a FuncSearchDto rather than with single keys.
	 */
	public List<FuncDto> findFuncByCondition(FuncSearchDto funcSearchDto) throws Exception;
	
	/**
	 * 获取服务器时间
	 */
	public Date findServerTime() throws Exception;


	/**
	 * Takes clientApp but no client machine or version.
	 */
	public UserDto doLoginBmsWeb(String userCode, String password, String appName, String clientApp) throws Exception;
}
