/*
 * Manages delivery areas, which are created unaudited and audited later, and organisation region
 * info rows. One method also counts areas per county.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class DeliveryAreaServiceImpl implements IDeliveryAreaService {

	private BaseDao dao;

	public Integer createDeliveryArea(DeliveryAreaDto delivery) {
		// New areas always start with audit_flag 0; updateAuditFlag later sets it to 1.
		delivery.setAuditFlag(0);
		return dao.insert("cms_delivery_area", delivery);
	}

	public Integer updateDeliveryArea(DeliveryAreaDto delivery) {
		return dao.update("cms_delivery_area", delivery, "id");
	}

	public Integer deleteDeliveryArea(List<DeliveryAreaDto> list) {
		return dao.delete("cms_delivery_area", list);
	}

	public Integer updateAuditFlag(List<DeliveryAreaDto> list) {
		return dao.each(list, d -> dao.execute("update cms_delivery_area set audit_flag = 1 where id = ?", d.getId()));
	}

	public Integer updateDeliveryAreaInfo(DeliveryAreaDto delivery) {
		return updateDeliveryArea(delivery);
	}

	public List<DeliveryAreaDto> findDeliveryConditon(DeliveryAreaDto delivery) {
		return dao.find("cms_delivery_area", delivery);
	}

	public DeliveryAreaDto findDeliveryAreaByAccOrgAndStreet(DeliveryAreaDto delivery) {
		// Ordered by id, so the lowest-id match comes first.
		return dao.one(DeliveryAreaDto.class, "select * from cms_delivery_area where acc_org_id = ? and street_id = ? order by id",
				delivery.getAccOrgId(), delivery.getStreetId());
	}

	public DeliveryAreaDto findDeliveryAreaRelById(Integer id) {
		return dao.byId(DeliveryAreaDto.class, "cms_delivery_area", id);
	}

	public Integer insertRegionInfo(OrgRegionInfoDto region) {
		return dao.insert("cms_org_region_info", region);
	}

	public List<OrgRegionInfoDto> findAllRegionInfo(OrgRegionInfoDto region) {
		return dao.find("cms_org_region_info", region);
	}

	public OrgRegionInfoDto findSiteDepositInfoById(Integer id) {
		return dao.byId(OrgRegionInfoDto.class, "cms_org_region_info", id);
	}

	public List<OrgRegionInfoDto> findSiteDepositInfoByCondition(OrgRegionInfoDto region) {
		return findAllRegionInfo(region);
	}

	public Integer updateOrgRegionInfo(OrgRegionInfoDto region) {
		return dao.update("cms_org_region_info", region, "id");
	}

	public List<DeliveryAreaDto> findDeliveryCountyNum(DeliveryAreaDto delivery) {
		// First finds the ids matching the condition, then counts those rows per county. Groups
		// are ordered by their smallest id. No matches gives an empty array and so an empty
		// result.
		Object[] ids = findDeliveryConditon(delivery).stream().map(DeliveryAreaDto::getId).toArray();
		return dao.list(DeliveryAreaDto.class, "select county_id, count(*) num from cms_delivery_area where id = any(?) group by county_id"
				+ " order by min(id)", (Object) ids);
	}
}
