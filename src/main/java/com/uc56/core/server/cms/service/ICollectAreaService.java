package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.CollectAreaDto;

import java.util.List;

/**
 * createCollectArea returns a String, while update and delete return Integer. collectAreaNameNum
 * returns a record count for a given area name.
 */
public interface ICollectAreaService {

	/**
	 * 查询代收款地区信息
	 * @param collectAreaDto
	 * @return
	 * @throws Exception
	 */
	public List<CollectAreaDto> findByCondition(CollectAreaDto collectAreaDto) throws Exception;
	
	/**
	 * 新建代收款地区信息
	 * @param collectAreaDto
	 * @return
	 * @throws Exception
	 */
	public String createCollectArea(CollectAreaDto collectAreaDto) throws Exception;
	
	/**
	 * 修改代收款地区信息
	 * @param collectAreaDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateCollectArea(CollectAreaDto collectAreaDto) throws Exception;
	
	/**
	 * 根据id查询代收款地区信息
	 * @param collectAreaId
	 * @return
	 * @throws Exception
	 */
	public CollectAreaDto findCollectAreaById(Integer collectAreaId) throws Exception;
	
	/**
	 * 根据id查询出代收款地区详细信息(包括组织)
	 * @param collectAreaId
	 * @return
	 * @throws Exception
	 */
	public CollectAreaDto findCollectAreaInfoById(Integer collectAreaId) throws Exception;
	
	/**
	 * 根据id 批量作废代收款地区信息
	 * @param collectAreaDto
	 * @return
	 * @throws Exception
	 */
	public Integer deleteCollectArea(CollectAreaDto collectAreaDto) throws Exception;
	
	/**
	 * 根据地区名称获取记录数
	 * @param collectAreaName
	 * @return
	 * @throws Exception
	 */
	public Integer collectAreaNameNum(String collectAreaName) throws Exception;

	/**
	 * 查询所有代收款区域
	 * @return
	 * @throws Exception
	 */
	public List<CollectAreaDto> findAllCollectArea()throws Exception;
}
