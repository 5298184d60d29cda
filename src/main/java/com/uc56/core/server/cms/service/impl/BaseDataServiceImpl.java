package com.uc56.core.server.cms.service.impl;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.uc56.core.dto.cms.SysParameterDto;
import com.uc56.core.dto.cms.SysTypeClassDto;
import com.uc56.core.dto.cms.SysTypeDto;
import com.uc56.core.dto.cms.VersionDto;
import com.uc56.core.entity.cms.SysTypePk;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.IBaseDataService;

public class BaseDataServiceImpl implements IBaseDataService {

	private static final String TYPE_KEY = " where sys_type_class_f_id = ? and sys_type_f_id = ?";
	private static final String PARAMETER_KEY = " where sys_parameter_name = ?";
	private static final String VERSIONS = "select * from cms_version where app_name = ? order by id desc";

	private BaseDao dao;
	private SecureRandom random = new SecureRandom();

	public BaseDataServiceImpl(BaseDao dao) {
		this.dao = dao;
	}

	public List<SysTypeClassDto> findAllSysTypeClass() throws Exception {
		return dao.list(SysTypeClassDto.class, "select * from cms_sys_type_class order by sys_type_class_f_id");
	}

	public List<SysTypeDto> findAllSysType() throws Exception {
		return findSysTypeByCondition(new SysTypeDto());
	}

	public SysTypeClassDto findSysTypeClassByClass(String sysTypeClassFId) throws Exception {
		return dao.one(SysTypeClassDto.class, "select * from cms_sys_type_class where sys_type_class_f_id = ?", sysTypeClassFId);
	}

	public List<SysTypeDto> findSysTypeByClass(String sysTypeClassFId) throws Exception {
		return dao.list(SysTypeDto.class, "select * from cms_sys_type where sys_type_class_f_id = ?", sysTypeClassFId);
	}

	public List<SysTypeDto> findSysTypeByCondition(SysTypeDto sysTypeDto) throws Exception {
		return dao.find("cms_sys_type", sysTypeDto);
	}

	public SysTypeDto findSysTypeById(SysTypePk sysTypePk) throws Exception {
		return dao.one(SysTypeDto.class, "select * from cms_sys_type" + TYPE_KEY, sysTypePk.getSysTypeClassFId(), sysTypePk.getSysTypeFId());
	}

	public synchronized SysTypePk createSysType(SysTypeDto sysTypeDto) throws Exception {
		SysTypePk pk = new SysTypePk();
		pk.setSysTypeClassFId(sysTypeDto.getSysTypeClassFId());
		pk.setSysTypeFId(dao.one(String.class, "select coalesce(max(cast(sys_type_f_id as int)), 0) + 1 from cms_sys_type"
				+ " where sys_type_class_f_id = ?", pk.getSysTypeClassFId()));
		sysTypeDto.setSysTypeFId(pk.getSysTypeFId());
		dao.insert("cms_sys_type", sysTypeDto);
		return pk;
	}

	public Integer updateSysType(SysTypeDto sysTypeDto) throws Exception {
		return dao.update("cms_sys_type", sysTypeDto, "sysTypeClassFId", "sysTypeFId");
	}

	public Integer deleteSysType(List<SysTypeDto> sysTypeDto) throws Exception {
		int count = 0;
		for (SysTypeDto dto : sysTypeDto) {
			count += dao.execute("delete from cms_sys_type" + TYPE_KEY, dto.getSysTypeClassFId(), dto.getSysTypeFId());
		}
		return count;
	}

	public SysParameterDto findParameterByName(String sysParameterName) throws Exception {
		return dao.one(SysParameterDto.class, "select * from cms_sys_parameter" + PARAMETER_KEY, sysParameterName);
	}

	public List<SysParameterDto> findAllSysParameter() throws Exception {
		return dao.list(SysParameterDto.class, "select * from cms_sys_parameter order by sys_parameter_name");
	}

	public VersionDto findVersion(String appName, String vernsion) throws Exception {
		return dao.one(VersionDto.class, "select * from cms_version where app_name = ? and version = ?", appName, vernsion);
	}

	public VersionDto findNewVersion(String appName) throws Exception {
		return dao.one(VersionDto.class, VERSIONS, appName);
	}

	public List<VersionDto> findVersionList(String appName) throws Exception {
		return dao.list(VersionDto.class, VERSIONS, appName);
	}

	public Integer createVersion(VersionDto versionDto) throws Exception {
		return dao.insert("cms_version", versionDto);
	}

	public int updateVersion(VersionDto versionDto) throws Exception {
		return dao.update("cms_version", versionDto, "id");
	}

	public int deleteVersion(VersionDto versionDto) throws Exception {
		return dao.execute("delete from cms_version where id = ?", versionDto.getId());
	}

	public int deleteVersionList(List<VersionDto> versionDtoList) throws Exception {
		int count = 0;
		for (VersionDto dto : versionDtoList) {
			count += deleteVersion(dto);
		}
		return count;
	}

	public String createSysParameter(SysParameterDto sysParameterDto) throws Exception {
		dao.insert("cms_sys_parameter", sysParameterDto);
		return sysParameterDto.getSysParameterName();
	}

	public Integer updateSysParameter(List<SysParameterDto> sysParameterDtoLst) throws Exception {
		int count = 0;
		for (SysParameterDto dto : sysParameterDtoLst) {
			count += dao.update("cms_sys_parameter", dto, "sysParameterName");
		}
		return count;
	}

	public Integer deleteSysParameter(List<SysParameterDto> sysParameterDtoLst) throws Exception {
		int count = 0;
		for (SysParameterDto dto : sysParameterDtoLst) {
			count += dao.execute("delete from cms_sys_parameter" + PARAMETER_KEY, dto.getSysParameterName());
		}
		return count;
	}

	public List<SysParameterDto> findSysParamterByIds(List<String> parameterNames) throws Exception {
		List<SysParameterDto> found = new ArrayList<>();
		for (String name : parameterNames) {
			found.addAll(dao.list(SysParameterDto.class, "select * from cms_sys_parameter" + PARAMETER_KEY, name));
		}
		return found;
	}

	public List<SysTypeDto> findSysTypeByIds(List<SysTypePk> sysTypePkList) throws Exception {
		List<SysTypeDto> found = new ArrayList<>();
		for (SysTypePk pk : sysTypePkList) {
			found.addAll(dao.list(SysTypeDto.class, "select * from cms_sys_type" + TYPE_KEY, pk.getSysTypeClassFId(), pk.getSysTypeFId()));
		}
		return found;
	}

	public List<SysTypeDto> findByTypeName(SysTypeDto sysTypeDto) throws Exception {
		String sql = "select * from cms_sys_type where sys_type_name like ?";
		String name = "%" + Objects.toString(sysTypeDto.getSysTypeName(), "") + "%";
		String classFId = sysTypeDto.getSysTypeClassFId();
		return classFId == null ? dao.list(SysTypeDto.class, sql, name)
				: dao.list(SysTypeDto.class, sql + " and sys_type_class_f_id = ?", name, classFId);
	}

	public synchronized String findRandomCode(Integer userId, String accessAppName) throws Exception {
		String code;
		do {
			code = String.valueOf(100000 + random.nextInt(900000));
		} while (dao.one(String.class, "select random_code from cms_random_code where app_name = ? and random_code = ?",
				accessAppName, code) != null);
		dao.execute("merge into cms_random_code (user_id, app_name, random_code) key (user_id, app_name) values (?, ?, ?)",
				userId, accessAppName, code);
		return code;
	}

	public List<SysParameterDto> findAllVisbleSysParameter() throws Exception {
		return dao.list(SysParameterDto.class, "select * from cms_sys_parameter where visible = 1 order by sys_parameter_name");
	}
}
