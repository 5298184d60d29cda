/*
 * Maintains lookup data: system type classes and types, system parameters, app versions and
 * one-time random login codes. Most methods are single BaseDao queries built from the shared
 * SELECT prefixes and key fragments. Two methods are synchronized because they read a value and
 * then write based on it. findRandomCode stores the codes that
 * AuthenticationServiceImpl.doLoginForRandomCode checks and deletes.
 */
package com.uc56.core.server.cms.service.impl;

import java.security.SecureRandom;
import java.util.*;
import java.util.stream.Collectors;

import com.uc56.core.dto.cms.*;
import com.uc56.core.entity.cms.SysTypePk;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class BaseDataServiceImpl implements IBaseDataService {

	private static final String TYPES = "select * from cms_sys_type";
	private static final String TYPE_KEY = " where sys_type_class_f_id = ? and sys_type_f_id = ?";
	private static final String PARAMS = "select * from cms_sys_parameter";
	private static final String PARAM_KEY = " where sys_parameter_name = ?";
	private static final String VERSIONS = "select * from cms_version where app_name = ?";

	private BaseDao dao;
	/**
	 * A single generator shared by all findRandomCode calls.
	 */
	private final SecureRandom random = new SecureRandom();

	public List<SysTypeClassDto> findAllSysTypeClass() {
		return dao.find("cms_sys_type_class", new SysTypeClassDto());
	}

	public List<SysTypeDto> findAllSysType() {
		return dao.list(SysTypeDto.class, TYPES);
	}

	public SysTypeClassDto findSysTypeClassByClass(String classFId) {
		return dao.one(SysTypeClassDto.class, "select * from cms_sys_type_class where sys_type_class_f_id = ?", classFId);
	}

	public List<SysTypeDto> findSysTypeByClass(String classFId) {
		return dao.list(SysTypeDto.class, TYPES + " where sys_type_class_f_id = ?", classFId);
	}

	public List<SysTypeDto> findSysTypeByCondition(SysTypeDto dto) {
		return dao.find("cms_sys_type", dto);
	}

	public SysTypeDto findSysTypeById(SysTypePk pk) {
		return dao.one(SysTypeDto.class, TYPES + TYPE_KEY, pk.getSysTypeClassFId(), pk.getSysTypeFId());
	}

	/**
	 * The next id is the largest numeric id within the class plus one, stored as text. Casting
	 * compares numbers, so for "2", "9" and "10" the maximum is 10 and the new id is "11"; a class
	 * with no rows starts at "1". synchronized stops two calls on this instance from reading the
	 * same maximum.
	 */
	public synchronized SysTypePk createSysType(SysTypeDto dto) {
		dto.setSysTypeFId(dao.one(String.class, "select coalesce(max(cast(sys_type_f_id as int)), 0) + 1 from cms_sys_type"
				+ " where sys_type_class_f_id = ?", dto.getSysTypeClassFId()));
		dao.insert("cms_sys_type", dto);
		return new SysTypePk(dto.getSysTypeClassFId(), dto.getSysTypeFId());
	}

	public Integer updateSysType(SysTypeDto dto) {
		return dao.update("cms_sys_type", dto, "sysTypeClassFId", "sysTypeFId");
	}

	public Integer deleteSysType(List<SysTypeDto> list) {
		return dao.each(list, t -> dao.execute("delete from cms_sys_type" + TYPE_KEY, t.getSysTypeClassFId(), t.getSysTypeFId()));
	}

	public SysParameterDto findParameterByName(String name) {
		return dao.one(SysParameterDto.class, PARAMS + PARAM_KEY, name);
	}

	public List<SysParameterDto> findAllSysParameter() {
		return dao.list(SysParameterDto.class, PARAMS);
	}

	public VersionDto findVersion(String appName, String version) {
		return dao.one(VersionDto.class, VERSIONS + " and version = ?", appName, version);
	}

	public VersionDto findNewVersion(String appName) {
		// Ordered by id descending so that the highest-id row comes first.
		return dao.one(VersionDto.class, VERSIONS + " order by id desc", appName);
	}

	public List<VersionDto> findVersionList(String appName) {
		return dao.list(VersionDto.class, VERSIONS + " order by id desc", appName);
	}

	public Integer createVersion(VersionDto dto) {
		return dao.insert("cms_version", dto);
	}

	public int updateVersion(VersionDto dto) {
		return dao.update("cms_version", dto, "id");
	}

	public int deleteVersion(VersionDto dto) {
		return dao.delete("cms_version", "id", dto.getId());
	}

	public int deleteVersionList(List<VersionDto> list) {
		return dao.each(list, this::deleteVersion);
	}

	public String createSysParameter(SysParameterDto dto) {
		dao.insert("cms_sys_parameter", dto);
		return dto.getSysParameterName();
	}

	public Integer updateSysParameter(List<SysParameterDto> list) {
		return dao.each(list, p -> dao.update("cms_sys_parameter", p, "sysParameterName"));
	}

	public Integer deleteSysParameter(List<SysParameterDto> list) {
		return dao.each(list, p -> dao.execute("delete from cms_sys_parameter" + PARAM_KEY, p.getSysParameterName()));
	}

	public List<SysParameterDto> findSysParamterByIds(List<String> names) {
		// The array is cast to Object so that varargs binds it as one array parameter for any(?)
		// instead of spreading its elements.
		return dao.list(SysParameterDto.class, PARAMS + " where sys_parameter_name = any(?)", (Object) names.toArray());
	}

	public List<SysTypeDto> findSysTypeByIds(List<SysTypePk> pks) {
		// One lookup per key. Keys with no row are dropped and the input order is kept.
		return pks.stream().map(this::findSysTypeById).filter(Objects::nonNull).collect(Collectors.toList());
	}

	public List<SysTypeDto> findByTypeName(SysTypeDto dto) {
		// A null class id turns the second condition into a comparison of the column with itself.
		return dao.list(SysTypeDto.class, TYPES + " where sys_type_name like concat('%', ?, '%')"
				+ " and sys_type_class_f_id = coalesce(?, sys_type_class_f_id)", dto.getSysTypeName(), dto.getSysTypeClassFId());
	}

	/**
	 * Draws six-digit codes from 100000 to 999999 until one is unused for the app. The merge,
	 * keyed on user and app, replaces any earlier code the user had. synchronized keeps the check
	 * and the write of two calls on this instance from interleaving.
	 */
	public synchronized String findRandomCode(Integer userId, String appName) {
		String code;
		do {
			code = String.valueOf(100000 + random.nextInt(900000));
		} while (dao.one(String.class, "select 1 from cms_random_code where app_name = ? and random_code = ?", appName, code) != null);
		dao.execute("merge into cms_random_code key (user_id, app_name) values (?, ?, ?)", userId, appName, code);
		return code;
	}

	public List<SysParameterDto> findAllVisbleSysParameter() {
		return dao.list(SysParameterDto.class, PARAMS + " where visible = 1");
	}
}
