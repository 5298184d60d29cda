package com.uc56.core.server.cms.service.impl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import com.uc56.core.dto.cms.*;
import com.uc56.core.dto.opt.order.OrderDto;
import com.uc56.core.dto.result.ResultDto;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.IAreaService;

public class AreaServiceImpl implements IAreaService {

	private static final String AREA = "cms_area";
	private static final String SITE = "cms_site_address_rel";
	private static final String CUSTOM = "cms_custom_area";
	private static final String BELOW = "id in (with recursive t(id) as (select id from cms_area where parent_area_id = ? "
			+ "union all select a.id from cms_area a join t on a.parent_area_id = t.id) select id from t)";

	private BaseDao dao;

	public AreaServiceImpl(BaseDao dao) {
		this.dao = dao;
	}

	public List<AreaDto> findAllArea() {
		return areas("area_level <= 3");
	}

	public Integer createArea(AreaDto area) {
		return call(() -> dao.insert(AREA, area));
	}

	public Integer updateArea(AreaDto area) {
		return call(() -> dao.update(AREA, area, "id"));
	}

	public Integer deleteAreaList(List<AreaDto> list) {
		return deleteAreaListById(list.stream().map(AreaDto::getId).toList());
	}

	public Integer deleteAreaListById(List<Integer> ids) {
		return call(() -> dao.each(ids, id -> dao.execute("delete from cms_area where id = ?", id)));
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

	public List<AreaDto> findChildAreaByCondition(AreaSearchDto search) throws Exception {
		Integer parentAreaId = search.getParentAreaId();
		search.setParentAreaId(null);
		return search(AreaDto.class, "select * from cms_area where " + BELOW, search, parentAreaId);
	}

	public List<AreaDto> findAreaByCondition(AreaSearchDto search) {
		return call(() -> search(AreaDto.class, "select * from cms_area where 1 = 1", search));
	}

	public List<AreaDto> findAreaGpLimitByCondition(AreaSearchDto search) {
		return findAreaByCondition(search);
	}

	public Integer updateMaxGpByCondition(AreaDto area) {
		return updateMaxGpBatchByCondition(List.of(area));
	}

	public Integer updateMaxGpBatchByCondition(List<AreaDto> list) {
		return updateLimits(list, false);
	}

	public Integer updateMaxVipGpByCondition(AreaDto area) {
		return updateMaxVipGpBatchByCondition(List.of(area));
	}

	public Integer updateMaxVipGpBatchByCondition(List<AreaDto> list) {
		return updateLimits(list, true);
	}

	public List<AreaDto> findAreaUnionOrg(AreaDto area) throws Exception {
		return dao.find("(select a.*, o.org_name from cms_area a left join cms_org o on o.id = a.org_id)", area);
	}

	public List<AreaDto> findAreaByAreaName(String areaName) throws Exception {
		return areas("area_name = ?", areaName);
	}

	public Integer updateChildrenAreaForFinanceCenter(AreaDto area) throws Exception {
		return dao.execute("update cms_area set finance_center_id = ? where org_id = ?", area.getFinanceCenterId(), area.getOrgId());
	}

	public List<AreaDto> findParentAreaByChildArea(Integer id) throws Exception {
		List<AreaDto> parents = new ArrayList<>();
		for (AreaDto a = findAreaById(id); a != null && a.getParentAreaId() != null;) {
			a = findAreaById(a.getParentAreaId());
			if (a != null) {
				parents.add(0, a);
			}
		}
		return parents;
	}

	public List<AreaDto> findAreaByIds(List<Integer> ids) throws Exception {
		return ids.isEmpty() ? new ArrayList<>() : areas("id in (" + String.join(", ", Collections.nCopies(ids.size(), "?")) + ")", ids.toArray());
	}

	public AreaDto findAreaByPartnerAreaCode(String partnerCode, String partAreaCode) throws Exception {
		return partnerArea("part_area_code", partnerCode, partAreaCode);
	}

	public AreaDto findAreaByPartnerAreaName(String partnerCode, String partAreaName) throws Exception {
		return partnerArea("part_area_name", partnerCode, partAreaName);
	}

	public PartnerAreaDto findPartnerAreaByAreaName(String partnerCode, String areaName, String parentAreaName) throws Exception {
		return partner("part_area_name = ? and parent_area_name = ?", partnerCode, areaName, parentAreaName);
	}

	public PartnerAreaDto findPartnerAreaByAreaId(String partnerCode, Integer areaId) throws Exception {
		return partner("area_id = ?", partnerCode, areaId);
	}

	public PartnerAreaDto findByParentAreaName(String partnerCode, String parentAreaName) throws Exception {
		return partner("parent_area_name = ?", partnerCode, parentAreaName);
	}

	public List<SiteAddressRelDto> findSiteAddressByCondition(SiteAddressRelSearchDto search) throws Exception {
		return search(SiteAddressRelDto.class, "select * from cms_site_address_rel where 1 = 1", search);
	}

	public Integer updateSiteAddress(SiteAddressRelDto rel) throws Exception {
		if (rel.getId() == null) {
			dao.insert(SITE, rel);
			return 1;
		}
		return dao.update(SITE, rel, "id");
	}

	public List<OuterRegionBillDto> findOuterRegionBillByCondition(OuterRegionBillSearchDto search) throws Exception {
		return search(OuterRegionBillDto.class, "select * from cms_outer_region_bill where 1 = 1", search);
	}

	public Integer updateSiteAddress(OrderDto order) throws Exception {
		Object[] args = { order.getRecAddress(), order.getRecAreaId(), order.getOrgId(), order.getRecCustomerName(), order.getRecMobile() };
		if (dao.execute("update cms_site_address_rel set address = ?, area_id = ? where org_id = ? and customer_name = ? and mobile = ?", args) == 0) {
			dao.execute("insert into cms_site_address_rel (address, area_id, org_id, customer_name, mobile) values (?, ?, ?, ?, ?)", args);
		}
		return 1;
	}

	public ResultDto<AreaDto> createAreaLst(List<AreaDto> list) throws NumberFormatException, Exception {
		list.forEach(area -> area.setId(Integer.parseInt(area.getAreaCode())));
		ResultDto<AreaDto> result = new ResultDto<>();
		result.setDataList(new ArrayList<>());
		for (AreaDto area : list) {
			if (findAreaById(area.getId()) == null) {
				dao.insert(AREA, area);
			} else {
				result.getDataList().add(area);
			}
		}
		result.setSuccess(result.getDataList().isEmpty());
		result.setMessage(result.isSuccess() ? null : "areas exist already");
		return result;
	}

	public String findParentAreaCode(Integer id) throws Exception {
		return dao.one(String.class, "select p.area_code from cms_area a join cms_area p on p.id = a.parent_area_id where a.id = ?", id);
	}

	public Integer findByStreetAreaName(AreaDto area) throws Exception {
		return dao.one(Integer.class, "select s.id from cms_area s join cms_area c on c.id = s.parent_area_id "
				+ "join cms_area ci on ci.id = c.parent_area_id join cms_area p on p.id = ci.parent_area_id "
				+ "where s.area_level = 4 and s.area_name = ? and c.area_name = ? and ci.area_name = ? and p.area_name = ?",
				area.getAreaName(), area.getCountyName(), area.getCityName(), area.getProvinceName());
	}

	public List<CustomAreaDto> findCustomAreaByCondition(CustomAreaDto custom) throws Exception {
		return dao.find(CUSTOM, custom);
	}

	public Integer createCustomArea(CustomAreaDto custom) throws Exception {
		return dao.insert(CUSTOM, custom);
	}

	public CustomAreaDto findCustomAreaById(Integer id) throws Exception {
		return dao.one(CustomAreaDto.class, "select * from cms_custom_area where id = ?", id);
	}

	public List<CustomAreaDto> findAllCustomArea() throws Exception {
		return findCustomAreaByCondition(new CustomAreaDto());
	}

	public Integer updateCustomArea(CustomAreaDto custom) throws Exception {
		return dao.update(CUSTOM, custom, "id");
	}

	public Integer deleteCustomArea(CustomAreaDto custom) throws Exception {
		return dao.execute("update cms_custom_area set status = 0 where id = ?", custom.getId());
	}

	public List<AreaDto> findAllAreaWithStreet() throws Exception {
		return areas("1 = 1");
	}

	public List<PartnerAreaDto> findByCondition(PartnerAreaDto partnerArea) throws Exception {
		return dao.find("cms_partner_area", partnerArea);
	}

	public Integer updateBatchRecSiteAddress(List<SiteAddressRelDto> list) throws Exception {
		return dao.each(list, rel -> dao.update(SITE, rel, "id"));
	}

	private List<AreaDto> areas(String where, Object... args) {
		return call(() -> dao.list(AreaDto.class, "select * from cms_area where " + where + " order by id", args));
	}

	private AreaDto area(String where, Object... args) {
		List<AreaDto> areas = areas(where, args);
		return areas.isEmpty() ? null : areas.get(0);
	}

	private AreaDto partnerArea(String column, String partnerCode, String value) throws Exception {
		return dao.one(AreaDto.class, "select a.* from cms_area a join cms_partner_area p on p.area_id = a.id where p.partner_code = ? and p."
				+ column + " = ? order by p.id", partnerCode, value);
	}

	private PartnerAreaDto partner(String where, Object... args) throws Exception {
		return dao.one(PartnerAreaDto.class, "select * from cms_partner_area where partner_code = ? and " + where + " order by id", args);
	}

	private Integer updateLimits(List<AreaDto> list, boolean vip) {
		return call(() -> dao.each(list, a -> dao.execute("update cms_area set " + (vip ? "max_vip_gp" : "max_gp") + " = ? where id = ?",
				vip ? a.getMaxVipGp() : a.getMaxGp(), a.getId())));
	}

	private <T> List<T> search(Class<T> type, String sql, Object search, Object... args) throws Exception {
		List<Object> values = new ArrayList<>(Arrays.asList(args));
		for (Field field : search.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			Object value = field.get(search);
			if (value != null) {
				boolean name = field.getName().endsWith("Name");
				sql += " and " + field.getName().replaceAll("([A-Z])", "_$1").toLowerCase() + (name ? " like ?" : " = ?");
				values.add(name ? "%" + value + "%" : value);
			}
		}
		return dao.list(type, sql + " order by id", values.toArray());
	}

	private static <T> T call(Callable<T> body) {
		try {
			return body.call();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
