/*
 * Declares lookups and edits for system type classes, system types, system parameters and
 * application versions, plus a random-code lookup. Types are addressed by the composite key
 * SysTypePk, which createSysType returns. Parameters are keyed by name, and createSysParameter
 * returns a String. Each method is declared to throw Exception.
 */
package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.SysParameterDto;
import com.uc56.core.dto.cms.SysTypeClassDto;
import com.uc56.core.dto.cms.SysTypeDto;
import com.uc56.core.dto.cms.VersionDto;
import com.uc56.core.entity.cms.SysTypePk;

import java.util.List;

public interface IBaseDataService {
	/**
	 * Returns every type class. findSysTypeClassByClass fetches one class by its id string.
	 */
	public List<SysTypeClassDto> findAllSysTypeClass() throws Exception;
	
	public List<SysTypeDto> findAllSysType() throws Exception;
	
	public SysTypeClassDto findSysTypeClassByClass(String sysTypeClassFId) throws Exception;
	
	/**
	 * Uses the same class id string as findSysTypeClassByClass to list that class's types.
	 */
	public List<SysTypeDto> findSysTypeByClass(String sysTypeClassFId) throws Exception;
	
	public List<SysTypeDto> findSysTypeByCondition(SysTypeDto sysTypeDto) throws Exception;
	
	/**
	 * Takes the same SysTypePk type that createSysType returns, so a create result can be passed
	 * here to read the row back.
	 */
	public SysTypeDto findSysTypeById(SysTypePk sysTypePk) throws Exception;
	
	public SysTypePk createSysType(SysTypeDto sysTypeDto) throws Exception;
	
	public Integer updateSysType(SysTypeDto sysTypeDto) throws Exception;
	
	public Integer deleteSysType(List<SysTypeDto> sysTypeDto) throws Exception;
	
	public SysParameterDto findParameterByName(String sysParameterName) throws Exception;

	public List<SysParameterDto> findAllSysParameter() throws Exception;
	
	/**
	 * Looks up one version by appName and version string. findNewVersion needs only appName.
	 */
	public VersionDto findVersion(String appName, String vernsion) throws Exception;
	
	public VersionDto findNewVersion(String appName) throws Exception;
	
	public List<VersionDto> findVersionList(String appName) throws Exception;
	
	public Integer createVersion(VersionDto versionDto) throws Exception;
	
	/**
	 * Version create returns a boxed Integer, but update and delete return a primitive int.
	 */
	public int updateVersion(VersionDto versionDto) throws Exception;
	
	public int deleteVersion(VersionDto versionDto) throws Exception;
	
	public int deleteVersionList(List<VersionDto> versionDtoList) throws Exception;
	
	public String createSysParameter(SysParameterDto sysParameterDto) throws Exception;
	
	/**
	 * Parameter update and delete both take lists, so one call can handle several parameters.
	 */
	public Integer updateSysParameter(List<SysParameterDto> sysParameterDtoLst) throws Exception;
	
	public Integer deleteSysParameter(List<SysParameterDto> sysParameterDtoLst) throws Exception;
	
	/**
	 * Batch lookup by parameter names, the same key that findParameterByName takes singly.
	 */
	public List<SysParameterDto> findSysParamterByIds(List<String> parameterNames) throws Exception;

	/**
	 * Batch lookup by SysTypePk, the key that findSysTypeById takes singly.
	 */
	public List<SysTypeDto> findSysTypeByIds(List<SysTypePk> sysTypePkList) throws Exception;
	
	/**
	 * 根据条件模糊查询类型名称
	 * @param sysTypeDto
	 * @return
	 * @throws Exception
	 */
	public List<SysTypeDto> findByTypeName(SysTypeDto sysTypeDto) throws Exception;
	
	/**
	 * 根据userId生成不重复的验证码<供企用>
	 * @param userId
	 * @return
	 * @throws Exception
	 */
	public String findRandomCode(Integer userId, String accessAppName) throws Exception;
	
	/**
	 * 查询所有可见的系统参数 <br/>
	 * @return
	 * @throws Exception
	 */
	public List<SysParameterDto> findAllVisbleSysParameter()  throws Exception;
}
