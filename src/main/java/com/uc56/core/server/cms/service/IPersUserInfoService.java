package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.PersUserInfoDto;

import java.util.List;

/**
 * 电子手册用户管理
 */
public interface IPersUserInfoService {
	
	/**
	 * 添加电子手册用户信息
	 * @param persUserInfo
	 * @return
	 * @throws Exception
	 */
	public Long createPersUserInfo(PersUserInfoDto persUserInfo) throws Exception;

	/**
	 * 修改电子手册用户信息
	 * @param persUserInfo
	 * @return
	 * @throws Exception
	 */
	public Integer updatePersUserInfo(PersUserInfoDto persUserInfo) throws Exception;
	
	/**
	 * 根据工号、手机、身份证 批量获取用户信息
	 * @param persUserInfo
	 * @return
	 * @throws Exception
	 */
	public List<PersUserInfoDto> findPersUserInfoByUserCardId(PersUserInfoDto persUserInfo) throws Exception;
	
	/**
	 * 查询所有
	 * @return
	 * @throws Exception
	 */
	public List<PersUserInfoDto> findAll() throws Exception;
	

	/**
	 * 更新被修改过的数据
	 * @param persUserInfoList
	 * @return
	 * @throws Exception
	 */
	public Integer updatePersUserInfoList(List<PersUserInfoDto> persUserInfoList) throws Exception;
	
	/**
	 * 根据手机号查询个人用户
	 * @param mobile
	 * @return
	 * @throws Exception
	 */
	public PersUserInfoDto findPersUserInfoByMobile(String mobile) throws Exception;
	
}
