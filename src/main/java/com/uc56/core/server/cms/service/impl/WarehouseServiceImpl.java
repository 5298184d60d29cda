/*
 * Manages warehouse rows through BaseDao. Deletion is refused with a status code while other data
 * still refers to the warehouses' organisations. Row counts go through a private helper that wraps
 * a count(*) select.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class WarehouseServiceImpl implements IWarehouseService {

	/**
	 * Appended after a column name, this keeps the column to the org ids of those warehouses whose
	 * id is in the array bound to the single placeholder.
	 */
	private static final String ORGS = " in (select org_id from cms_warehouse where id = any(?))";

	private BaseDao dao;

	public Integer createWarehouse(WarehouseDto warehouseDto) {
		return dao.insert("cms_warehouse", warehouseDto);
	}

	public Integer updateWarehouse(WarehouseDto warehouseDto) {
		return dao.update("cms_warehouse", warehouseDto, "id");
	}

	public int deleteWarehouse(List<WarehouseDto> warehouseDtoList) {
		// ids is typed Object, not Object[], so the varargs call to count passes the whole array
		// as one parameter for the = any(?) test.
		Object ids = warehouseDtoList.stream().map(WarehouseDto::getId).toArray();
		// Result codes: 2 when a delivery area is accounted to one of the warehouses' orgs, 3 when
		// a child org of those orgs still has a warehouse, 0 after deletion. For example, with
		// orgs chained A→B→C and a delivery area on A, deleting all three gives 2 and deleting B's
		// warehouse gives 3.
		if (count("cms_delivery_area where acc_org_id" + ORGS, ids) > 0) {
			return 2;
		}
		if (count("cms_warehouse w join cms_org o on o.id = w.org_id where o.parent_org_id" + ORGS, ids) > 0) {
			return 3;
		}
		dao.execute("delete from cms_warehouse where id = any(?)", ids);
		return 0;
	}

	public WarehouseDto findWarehouseById(Integer id) {
		return dao.byId(WarehouseDto.class, "cms_warehouse", id);
	}

	public List<WarehouseDto> findAll() {
		return dao.find("cms_warehouse", new WarehouseDto());
	}

	public List<WarehouseDto> findByConditon(WarehouseDto warehouseDto) {
		return dao.find("cms_warehouse", warehouseDto);
	}

	public Integer findByCodeLive(WarehouseDto warehouseDto) {
		// Counts other warehouses with the same name. IS DISTINCT FROM leaves out the row's own
		// id, and when the id is null it counts every row with that name.
		return count("cms_warehouse where warehouse_name = ? and id is distinct from ?", warehouseDto.getWarehouseName(), warehouseDto.getId());
	}

	public List<WarehouseDto> findByWarehouseType(Integer orgId) {
		return dao.list(WarehouseDto.class, "select * from cms_warehouse where org_id = ?", orgId);
	}

	private Integer count(String from, Object... args) {
		return dao.one(Integer.class, "select count(*) from " + from, args);
	}
}
