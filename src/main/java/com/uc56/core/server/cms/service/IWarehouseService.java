package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.WarehouseDto;

import java.util.List;

/**
 * deleteWarehouse returns a primitive int status code, 0, 2 or 3 as documented, rather than a row
 * count. The other write methods return a boxed Integer.
 */
public interface IWarehouseService {
	
	/**
	 * 添加仓库
	 * @param warehouseDto
	 * @return
	 * @throws Exception
	 */
	public Integer createWarehouse(WarehouseDto warehouseDto) throws Exception;
	
	/**
	 * 修改仓库主表
	 * @param warehouseDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateWarehouse(WarehouseDto warehouseDto)throws Exception;
	
	/**
	 * 删除仓库主表
	 * @param warehouseDtoList
	 * @return  0:正常删除；
	 * 2：当前机构已设置成发货机构，不能删除本仓库； 
	 * 3：当前机构的下级部门已设置下级件仓库，不能删除本仓库； 
	 * @throws Exception
	 */
	public int deleteWarehouse(List<WarehouseDto> warehouseDtoList)throws Exception;
	
	/**
	 * 查询仓库主表
	 * @param id
	 * @throws Exception
	 */
	public WarehouseDto findWarehouseById(Integer id)throws Exception;
	
	
	/**
	 * 查询所有仓库主表
	 * @throws Exception
	 */
	public List<WarehouseDto> findAll() throws Exception;
	
	/**
	 * 根据条件查询仓库
	 * @param warehouseDto
	 * @return
	 * @throws Exception
	 */
	public List<WarehouseDto> findByConditon(WarehouseDto warehouseDto) throws Exception;
	
	/**
	 * 验证配送件仓库名
	 * @param warehouseDto
	 * @return
	 * @throws Exception
	 */
	public Integer findByCodeLive(WarehouseDto warehouseDto) throws Exception;

	/**
	 * 查询仓库类型信息
	 * @param orgId
	 * @return
	 */
	public List<WarehouseDto> findByWarehouseType(Integer orgId)throws Exception;
	
}
