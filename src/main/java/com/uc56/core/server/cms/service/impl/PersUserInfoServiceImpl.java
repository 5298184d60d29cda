/*
 * Stores and looks up personal user records in one table through the injected BaseDao, one DAO
 * call per method. The list update reuses the single-row update for each element.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class PersUserInfoServiceImpl implements IPersUserInfoService {

	private static final String TABLE = "cms_pers_user_info";

	private BaseDao dao;

	public Long createPersUserInfo(PersUserInfoDto persUserInfo) {
		// The id returned by the insert is converted with longValue so it fits this method's Long
		// result.
		return dao.insert(TABLE, persUserInfo).longValue();
	}

	public Integer updatePersUserInfo(PersUserInfoDto persUserInfo) {
		return dao.update(TABLE, persUserInfo, "id");
	}

	public List<PersUserInfoDto> findPersUserInfoByUserCardId(PersUserInfoDto persUserInfo) {
		// The three conditions are joined with OR, so a row matches if any one field matches.
		// Under SQL rules a null parameter never matches, so an unset field adds no matches.
		return dao.list(PersUserInfoDto.class, "select * from " + TABLE + " where user_code = ? or mobile = ? or id_card = ?",
				persUserInfo.getUserCode(), persUserInfo.getMobile(), persUserInfo.getIdCard());
	}

	public List<PersUserInfoDto> findAll() {
		return dao.find(TABLE, new PersUserInfoDto());
	}

	public Integer updatePersUserInfoList(List<PersUserInfoDto> persUserInfoList) {
		return dao.each(persUserInfoList, this::updatePersUserInfo);
	}

	public PersUserInfoDto findPersUserInfoByMobile(String mobile) {
		return dao.one(PersUserInfoDto.class, "select * from " + TABLE + " where mobile = ?", mobile);
	}
}
