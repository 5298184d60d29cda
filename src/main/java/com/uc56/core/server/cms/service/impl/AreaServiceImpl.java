/*
 * Reads and writes the area hierarchy in cms_area, where each row points at its parent through
 * parent_area_id, plus the partner area mappings, custom areas, site addresses and outer region
 * bills kept beside it. Most queries go through areas, which appends order by id, so lists come
 * back in id order; searches defer to BaseDao.search. Hierarchy walks use a recursive query
 * downward and repeated lookups upward. Writes report affected row counts or generated ids from
 * BaseDao.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.dto.opt.order.OrderDto;
import com.uc56.core.dto.result.ResultDto;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class AreaServiceImpl implements IAreaService {

	/**
	 * Where fragment matching every descendant of the area bound to its placeholder, at any depth,
	 * excluding that area: with 1 above 10 above 100, binding 1 gives 10 and 100.
	 */
	private static final String BELOW = "id in (with recursive t(id) as (select id from cms_area where parent_area_id = ?"
			+ " union all select a.id from cms_area a, t where a.parent_area_id = t.id) select id from t)";

	private BaseDao dao;

	public List<AreaDto> findAllArea() {
		// Levels up to 3 only; findAllAreaWithStreet returns every level.
		return areas("area_level <= 3");
	}

	public Integer createArea(AreaDto area) {
		return dao.insert("cms_area", area);
	}

	public Integer updateArea(AreaDto area) {
		// Only non-null fields change.
		return dao.update("cms_area", area, "id");
	}

	public Integer deleteAreaList(List<AreaDto> list) {
		return dao.delete("cms_area", list);
	}

	public Integer deleteAreaListById(List<Integer> ids) {
		return dao.each(ids, id -> dao.delete("cms_area", "id", id));
	}

	public AreaDto findAreaById(Integer id) {
		return area("id = ?", id);
	}

	public List<AreaDto> findChildAreaById(Integer id) {
		return areas(BELOW, id);
	}

	public List<AreaDto> findAreaByParentId(Integer parentAreaId) {
		return areas("parent_area_id = ?", parentAreaId);
	}

	public AreaDto findAreaByCode(String areaCode) {
		return area("area_code = ?", areaCode);
	}

	public List<AreaDto> findChildAreaByCondition(AreaSearchDto search) {
		// The parent id is moved out of the criteria, nulling it on the caller's object, so search
		// does not add parent_area_id = ?; it is bound first to BELOW instead, widening the match
		// to all descendants.
		Integer parentAreaId = search.getParentAreaId();
		search.setParentAreaId(null);
		return dao.search(AreaDto.class, "cms_area where " + BELOW, search, parentAreaId);
	}

	public List<AreaDto> findAreaByCondition(AreaSearchDto search) {
		// 1 = 1 gives search a where clause to extend with and.
		return dao.search(AreaDto.class, "cms_area where 1 = 1", search);
	}

	public List<AreaDto> findAreaGpLimitByCondition(AreaSearchDto search) {
		return findAreaByCondition(search);
	}

	public Integer updateMaxGpByCondition(AreaDto area) {
		return updateMaxGpBatchByCondition(List.of(area));
	}

	public Integer updateMaxGpBatchByCondition(List<AreaDto> list) {
		// Each row runs its own statement, and a null maxGp is written as NULL, unlike update,
		// which skips nulls.
		return dao.each(list, a -> dao.execute("update cms_area set max_gp = ? where id = ?", a.getMaxGp(), a.getId()));
	}

	public Integer updateMaxVipGpByCondition(AreaDto area) {
		return updateMaxVipGpBatchByCondition(List.of(area));
	}

	public Integer updateMaxVipGpBatchByCondition(List<AreaDto> list) {
		return dao.each(list, a -> dao.execute("update cms_area set max_vip_gp = ? where id = ?", a.getMaxVipGp(), a.getId()));
	}

	public List<AreaDto> findAreaUnionOrg(AreaDto area) {
		// The derived table adds org_name from a left join, so areas with no matching org keep a
		// null orgName, and orgName can serve as a filter.
		return dao.find("(select a.*, o.org_name from cms_area a left join cms_org o on o.id = a.org_id)", area);
	}

	public List<AreaDto> findAreaByAreaName(String areaName) {
		return areas("area_name = ?", areaName);
	}

	public Integer updateChildrenAreaForFinanceCenter(AreaDto area) {
		// Touches every area with the given orgId, whatever its level.
		return dao.execute("update cms_area set finance_center_id = ? where org_id = ?", area.getFinanceCenterId(), area.getOrgId());
	}

	public List<AreaDto> findParentAreaByChildArea(Integer id) {
		List<AreaDto> parents = new ArrayList<>();
		// Starts from the given area and steps to each parent, inserting at the front, so the
		// result runs top down and excludes the start: 100 under 10 under 1 gives [1, 10]. A null
		// or unknown parent ends the walk.
		for (AreaDto a = findAreaById(id); a != null && (a = findAreaById(a.getParentAreaId())) != null;) {
			parents.add(0, a);
		}
		return parents;
	}

	public List<AreaDto> findAreaByIds(List<Integer> ids) {
		// The cast passes the array as one parameter for = any(?) instead of spreading it across
		// the varargs.
		return areas("id = any(?)", (Object) ids.toArray());
	}

	public AreaDto findAreaByPartnerAreaCode(String partnerCode, String partAreaCode) {
		return partnerArea("part_area_code", partnerCode, partAreaCode);
	}

	public AreaDto findAreaByPartnerAreaName(String partnerCode, String partAreaName) {
		return partnerArea("part_area_name", partnerCode, partAreaName);
	}

	public PartnerAreaDto findPartnerAreaByAreaName(String partnerCode, String areaName, String parentAreaName) {
		return partner("part_area_name = ? and parent_area_name = ?", partnerCode, areaName, parentAreaName);
	}

	public PartnerAreaDto findPartnerAreaByAreaId(String partnerCode, Integer areaId) {
		return partner("area_id = ?", partnerCode, areaId);
	}

	public PartnerAreaDto findByParentAreaName(String partnerCode, String parentAreaName) {
		return partner("parent_area_name = ?", partnerCode, parentAreaName);
	}

	public List<SiteAddressRelDto> findSiteAddressByCondition(SiteAddressRelSearchDto search) {
		// customerName matches as a substring; orgId and mobile match exactly.
		return dao.search(SiteAddressRelDto.class, "cms_site_address_rel where 1 = 1", search);
	}

	public Integer updateSiteAddress(SiteAddressRelDto rel) {
		return dao.save("cms_site_address_rel", rel);
	}

	public List<OuterRegionBillDto> findOuterRegionBillByCondition(OuterRegionBillSearchDto search) {
		return dao.search(OuterRegionBillDto.class, "cms_outer_region_bill where 1 = 1", search);
	}

	public Integer updateSiteAddress(OrderDto order) {
		Object[] args = { order.getRecAddress(), order.getRecAreaId(), order.getOrgId(), order.getRecCustomerName(), order.getRecMobile() };
		// Updates the address for the same orgId, customer name and mobile, and inserts only when
		// no row changed; the insert columns follow the args order. Returns 1 either way.
		if (dao.execute("update cms_site_address_rel set address = ?, area_id = ? where org_id = ? and customer_name = ? and mobile = ?", args) < 1) {
			dao.execute("insert into cms_site_address_rel (address, area_id, org_id, customer_name, mobile) values (?, ?, ?, ?, ?)", args);
		}
		return 1;
	}

	public ResultDto<AreaDto> createAreaLst(List<AreaDto> list) {
		// Every code is parsed into an id before anything is inserted, so a non-numeric code fails
		// the call with no rows written.
		list.forEach(area -> area.setId(Integer.parseInt(area.getAreaCode())));
		List<AreaDto> left = new ArrayList<>();
		for (AreaDto area : list) {
			// Areas whose id exists, including a repeat of one inserted earlier in this list, are
			// skipped and returned; success is true only when none were skipped. Example: codes
			// 101 and 102 with 101 present insert 102 and return success false with [101].
			if (findAreaById(area.getId()) != null) {
				left.add(area);
			} else {
				createArea(area);
			}
		}
		return new ResultDto<>(left.isEmpty(), left.isEmpty() ? null : "areas exist already", left);
	}

	public String findParentAreaCode(Integer id) {
		// Null when the area or its parent is missing.
		return dao.one(String.class, "select area_code from cms_area where id = (select parent_area_id from cms_area where id = ?)", id);
	}

	public Integer findByStreetAreaName(AreaDto area) {
		// Matches a level-4 area by name whose parent, grandparent and great-grandparent carry the
		// county, city and province names; returns the first id or null.
		return dao.one(Integer.class, "select id from cms_area where area_level = 4 and area_name = ? and parent_area_id in (select id from "
				+ "cms_area where area_name = ? and parent_area_id in (select id from cms_area where area_name = ? and parent_area_id in (select id "
				+ "from cms_area where area_name = ?)))", area.getAreaName(), area.getCountyName(), area.getCityName(), area.getProvinceName());
	}

	public List<CustomAreaDto> findCustomAreaByCondition(CustomAreaDto custom) {
		return dao.find("cms_custom_area", custom);
	}

	public Integer createCustomArea(CustomAreaDto custom) {
		return dao.insert("cms_custom_area", custom);
	}

	public CustomAreaDto findCustomAreaById(Integer id) {
		return dao.byId(CustomAreaDto.class, "cms_custom_area", id);
	}

	public List<CustomAreaDto> findAllCustomArea() {
		// An empty condition has no where clause, so every row returns, soft-deleted ones
		// included.
		return findCustomAreaByCondition(new CustomAreaDto());
	}

	public Integer updateCustomArea(CustomAreaDto custom) {
		return dao.update("cms_custom_area", custom, "id");
	}

	public Integer deleteCustomArea(CustomAreaDto custom) {
		// Soft delete: the row stays with status 0.
		return dao.execute("update cms_custom_area set status = 0 where id = ?", custom.getId());
	}

	public List<AreaDto> findAllAreaWithStreet() {
		return areas("1 = 1");
	}

	public List<PartnerAreaDto> findByCondition(PartnerAreaDto partnerArea) {
		return dao.find("cms_partner_area", partnerArea);
	}

	public Integer updateBatchRecSiteAddress(List<SiteAddressRelDto> list) {
		// Each row is updated by id with its non-null fields; the sum counts rows changed.
		return dao.each(list, rel -> dao.update("cms_site_address_rel", rel, "id"));
	}

	private List<AreaDto> areas(String where, Object... args) {
		// order by id makes lists, and the first row area picks, deterministic.
		return dao.list(AreaDto.class, "select * from cms_area where " + where + " order by id", args);
	}

	private AreaDto area(String where, Object... args) {
		return areas(where, args).stream().findFirst().orElse(null);
	}

	private AreaDto partnerArea(String column, String partnerCode, String value) {
		// The lowest-id mapping for the partner code and value picks the area; column is one of
		// the two fixed names the callers pass.
		return area("id = (select area_id from cms_partner_area where partner_code = ? and " + column + " = ? order by id limit 1)", partnerCode,
				value);
	}

	/**
	 * partner_code is the first placeholder, so its value leads args.
	 */
	private PartnerAreaDto partner(String where, Object... args) {
		return dao.one(PartnerAreaDto.class, "select * from cms_partner_area where partner_code = ? and " + where + " order by id", args);
	}
}
