/*
 * Handles collect areas, which are soft-deleted through status, and their organisation links in
 * cms_collect_area_org. Reads go through findByCondition and so return active areas only. Writes
 * replace the org links whenever an org id list is supplied.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class CollectAreaServiceImpl implements ICollectAreaService {

	private BaseDao dao;

	public List<CollectAreaDto> findByCondition(CollectAreaDto collect) {
		// Sets status to 1 on the caller's DTO, so only active areas are returned and the argument
		// is changed.
		collect.setStatus(1);
		return dao.find("cms_collect_area", collect);
	}

	public String createCollectArea(CollectAreaDto collect) {
		// The id is stored before updateCollectArea so that the org link rows can refer to it. The
		// returned id is converted to text.
		collect.setId(dao.insert("cms_collect_area", collect));
		updateCollectArea(collect);
		return "" + collect.getId();
	}

	public Integer updateCollectArea(CollectAreaDto collect) {
		// A null org list keeps the existing links, while a non-null one replaces them all.
		if (collect.getOrgIdList() != null) {
			dao.delete("cms_collect_area_org", "collect_area_id", collect.getId());
			dao.each(collect.getOrgIdList(),
					orgId -> dao.execute("insert into cms_collect_area_org (collect_area_id, org_id) values (?, ?)", collect.getId(), orgId));
		}
		return dao.update("cms_collect_area", collect, "id");
	}

	public CollectAreaDto findCollectAreaById(Integer id) {
		return dao.byId(CollectAreaDto.class, "cms_collect_area", id);
	}

	public CollectAreaDto findCollectAreaInfoById(Integer id) {
		CollectAreaDto collect = findCollectAreaById(id);
		if (collect != null) {
			// Org ids come back in the order their links were inserted.
			collect.setOrgIdList(dao.list(Integer.class, "select org_id from cms_collect_area_org where collect_area_id = ? order by id", id));
		}
		return collect;
	}

	public Integer deleteCollectArea(CollectAreaDto collect) {
		// Soft delete: status becomes 0 and the row stays.
		return dao.each(collect.getIdList(), id -> dao.execute("update cms_collect_area set status = 0 where id = ?", id));
	}

	public Integer collectAreaNameNum(String collectAreaName) {
		// Counts only active areas with this exact name.
		return dao.one(Integer.class, "select count(*) from cms_collect_area where collect_area_name = ? and status = 1", collectAreaName);
	}

	public List<CollectAreaDto> findAllCollectArea() {
		return findByCondition(new CollectAreaDto());
	}
}
