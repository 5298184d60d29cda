package com.uc56.core.server.cms.service.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import com.uc56.core.dto.cms.Org4RealNameDto;
import com.uc56.core.dto.cms.OrgDetailDto;
import com.uc56.core.dto.cms.OrgDto;
import com.uc56.core.dto.cms.OrgG7SearchDto;
import com.uc56.core.dto.cms.OrgProductDto;
import com.uc56.core.dto.cms.OrgRegionApplyDto;
import com.uc56.core.dto.cms.OrgRegionApplySearchDto;
import com.uc56.core.dto.cms.OrgSearchDto;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.IOrgService;

public class OrgServiceImpl implements IOrgService {

	// RANGE: the detail with its areaIdList
	private static final int DETAIL = 1, RANGE = 3, PRODUCT = 4;
	private static final String BELOW = "id in (with recursive t(id) as (select id from cms_org where parent_org_id = ?"
			+ " union all select c.id from cms_org c join t on c.parent_org_id = t.id) select id from t)";
	private static final String NO_CONTRACT = "not exists (select 1 from cms_org_desc d where d.org_id = o.id and d.contract_no <> '')";

	private BaseDao dao;

	public OrgServiceImpl(BaseDao dao) {
		this.dao = dao;
	}

	public void doOrgStatusUpdateDesc() throws Exception {
		dao.execute("update cms_org o set status = (select d.status from cms_org_desc d where d.org_id = o.id)"
				+ " where exists (select 1 from cms_org_desc d where d.org_id = o.id and d.status <> o.status)");
	}

	public OrgDto createOrg(OrgDto dto) throws Exception {
		dto.setId(dao.insert("cms_org", dto));
		saveDetail(dto.getId(), dto.getOrgDetail());
		for (OrgProductDto product : dto.getOrgProductList() == null ? new ArrayList<OrgProductDto>() : dto.getOrgProductList()) {
			product.setOrgId(dto.getId());
			product.setId(dao.insert("cms_org_product", product));
		}
		return dto;
	}

	public Integer updateOrg(OrgDto dto) throws Exception {
		Integer count = dao.update("cms_org", dto, "id");
		saveDetail(dto.getId(), dto.getOrgDetail());
		return count;
	}

	public Integer deleteOrg(OrgDto dto) {
		return deleteOrgById(dto.getId());
	}

	public Integer deleteOrgById(Integer id) {
		return call(() -> {
			for (String table : new String[] { "cms_org_desc", "cms_org_range", "cms_org_product" }) {
				dao.execute("delete from " + table + " where org_id = ?", id);
			}
			return dao.execute("delete from cms_org where id = ?", id);
		});
	}

	public List<OrgDto> findAllOrg() {
		return orgs(0, "1 = 1");
	}

	public List<OrgDto> findAllOrgDetail() {
		return orgs(DETAIL, "1 = 1");
	}

	public List<OrgDto> findAllOrgDetailByOrgId(Integer id) {
		return orgs(DETAIL, "id = ? or " + BELOW, id, id);
	}

	public List<OrgDto> findChildOrg(Integer id) {
		return orgs(0, BELOW + " and not exists (select 1 from cms_org c where c.parent_org_id = o.id)", id);
	}

	public OrgDto findOrgById(Integer id) {
		return org(0, "id = ?", id);
	}

	public OrgDto findOrgByCode(String code) {
		return org(0, "org_code = ?", code);
	}

	public List<OrgDto> findOrgByType(Integer type) {
		return orgs(0, "org_type = ?", type);
	}

	public List<OrgDto> findOrgByCondition(OrgSearchDto dto) {
		return search(0, dto, false);
	}

	public List<OrgDto> findOrgByParentId(Integer id) {
		return orgs(0, "parent_org_id = ?", id);
	}

	public List<OrgDto> findChildOrgDetail(Integer id) {
		return orgs(DETAIL, "parent_org_id = ?", id);
	}

	public OrgDto findOrgDetailById(Integer id) {
		return org(DETAIL, "id = ?", id);
	}

	public List<OrgDto> findOrgDetailByCondition(OrgSearchDto dto) {
		return search(DETAIL, dto, false);
	}

	public OrgDto findOrgDetailAndRangeById(Integer id) {
		return org(RANGE, "id = ?", id);
	}

	public List<OrgDto> findOrgDetailByOrgType(OrgDto dto) {
		return orgs(DETAIL, "org_type = ?", dto.getOrgType());
	}

	public OrgDetailDto findOnlyOrgDetailById(Integer id) {
		return call(() -> dao.one(OrgDetailDto.class, "select * from cms_org_desc where org_id = ?", id));
	}

	public List<OrgProductDto> findOrgProductByOrgId(Integer id) {
		return call(() -> dao.list(OrgProductDto.class, "select * from cms_org_product where org_id = ? order by id", id));
	}

	public OrgDto findOrgDetailProductById(Integer id) {
		return org(DETAIL | PRODUCT, "id = ?", id);
	}

	public List<OrgDto> findChildOrgDetailProduct(Integer id) {
		return orgs(DETAIL | PRODUCT, "parent_org_id = ?", id);
	}

	public List<OrgDto> findOrgDetailProductByCondition(OrgSearchDto dto) {
		return search(DETAIL | PRODUCT, dto, false);
	}

	public List<OrgDto> findOrgDetailProductAndRangeByCondition(OrgSearchDto dto) {
		return search(RANGE | PRODUCT, dto, false);
	}

	public OrgDto findOrgDetailProductAndRangeById(Integer id) {
		return org(RANGE | PRODUCT, "id = ?", id);
	}

	public List<OrgDto> findCenterAndDeliveryChildOrg(Integer id) {
		return orgs(0, "id = ? or parent_org_id = ? and org_type = 6", id, id);
	}

	public List<OrgDto> findCenterAndChildOrg(Integer id) {
		return orgs(0, "id = ? or parent_org_id = ?", id, id);
	}

	public List<OrgDto> findOrgByOrgName(String name) throws Exception {
		return orgs(0, "org_name like ?", like(name));
	}

	public Integer updateContractByOrgDeatil(OrgDetailDto dto) throws Exception {
		return dao.execute("merge into cms_org_desc (org_id, contract_no, contract_end_date) key (org_id) values (?, ?, ?)",
				dto.getOrgId(), dto.getContractNo(), dto.getContractEndDate());
	}

	public OrgDetailDto findOnlyRangerByOrgId(Integer id) throws Exception {
		return withRange(new OrgDetailDto(), id);
	}

	public String findOrgReginByCondition(OrgSearchDto dto) throws Exception {
		return regions(search(0, dto, false).stream().map(OrgDto::getId).toArray());
	}

	public String findOrgRegionDetailByOrgId(String id) throws Exception {
		return regions(new Object[] { Integer.valueOf(id.trim()) });
	}

	public Integer updateContractByParentOrg(OrgDto dto) throws Exception {
		List<OrgDto> children = findChildOrgNoContract(dto.getId());
		for (OrgDto child : children) {
			dto.getOrgDetail().setOrgId(child.getId());
			updateContractByOrgDeatil(dto.getOrgDetail());
		}
		return children.size();
	}

	public List<OrgDto> findChildOrgNoContract(Integer id) throws Exception {
		return orgs(0, "parent_org_id = ? and " + NO_CONTRACT, id);
	}

	public List<OrgDto> findAllOrgWithOutContract() throws Exception {
		return orgs(0, NO_CONTRACT);
	}

	public Integer findHqOrgId() {
		return call(() -> dao.one(Integer.class, "select id from cms_org where org_type = 1 order by id"));
	}

	public List<OrgDto> findOrgDetailByIds(List<Integer> ids) throws Exception {
		return orgs(DETAIL, "id = any(?)", (Object) ids.toArray());
	}

	public Integer deleteProductByParentOrg(Integer parentOrgId, List<Integer> productIds) {
		return call(() -> dao.execute("delete from cms_org_product where product_id = any(?)"
				+ " and org_id in (select id from cms_org where parent_org_id = ?)", productIds.toArray(), parentOrgId));
	}

	public List<OrgDto> findChildOrgByCondition(OrgSearchDto dto) throws Exception {
		return search(0, dto, true);
	}

	public List<OrgG7SearchDto> findOrgFromG7ByCondition(OrgG7SearchDto dto) throws Exception {
		List<Object> args = new ArrayList<>();
		String where = where(args, "g7_org_code <> ?", "", "id = ?", dto.getOrgId(), "org_code = ?", dto.getOrgCode(),
				"org_name like ?", like(dto.getOrgName()), "g7_org_code = ?", dto.getG7OrgCode());
		return dao.list(OrgG7SearchDto.class, "select id org_id, org_code, org_name, g7_org_code from cms_org where " + where
				+ " order by id", args.toArray());
	}

	public List<OrgRegionApplyDto> findOrgRegionByOrgId(Integer id) throws Exception {
		return dao.list(OrgRegionApplyDto.class, "select * from cms_org_region_apply where org_id = ? and status = 1 order by id", id);
	}

	public Integer createOrgRegionApply(OrgRegionApplyDto dto) throws Exception {
		dto.setStatus(0);
		dto.setApplyTime(new Date());
		return dao.insert("cms_org_region_apply", dto);
	}

	public Integer findUnfinishedOrgRegionApply(OrgRegionApplyDto dto) throws Exception {
		return dao.one(Integer.class, "select count(*) from cms_org_region_apply where org_id = ? and status = 0", dto.getOrgId());
	}

	public List<OrgRegionApplyDto> findOrgRegionApplyByCondition(OrgRegionApplySearchDto dto) throws Exception {
		OrgRegionApplyDto condition = new OrgRegionApplyDto();
		condition.setOrgId(dto.getOrgId());
		condition.setStatus(dto.getStatus());
		return dao.find("cms_org_region_apply", condition);
	}

	public Integer deleteOrgRegionApply(List<OrgRegionApplyDto> list) throws Exception {
		return dao.execute("delete from cms_org_region_apply where id = any(?)", (Object) list.stream().map(OrgRegionApplyDto::getId).toArray());
	}

	public Integer updateOrgRegionApplyConfirm(OrgRegionApplyDto dto) throws Exception {
		Integer count = dao.execute("update cms_org_region_apply set status = ? where id = ?", dto.getStatus(), dto.getId());
		if (Integer.valueOf(1).equals(dto.getStatus())) {
			dao.execute("insert into cms_org_range (org_id, area_id) select org_id, area_id from cms_org_region_apply a where id = ?"
					+ " and not exists (select 1 from cms_org_range r where r.org_id = a.org_id and r.area_id = a.area_id)", dto.getId());
		}
		return count;
	}

	public OrgDetailDto findOrgDetailByOmgOrgId(Integer id) throws Exception {
		return dao.one(OrgDetailDto.class, "select * from cms_org_desc where omg_org_id = ?", id);
	}

	public Integer updateOrInsertRegionInfo(OrgDto dto) throws Exception {
		saveDetail(dto.getId(), dto.getOrgDetail());
		return findOnlyRangerByOrgId(dto.getId()).getAreaIdList().size();
	}

	public List<OrgDto> findChildOrgByDivisionPointCondition(OrgSearchDto dto) throws Exception {
		dto.setOrgType(4);
		return search(0, dto, true);
	}

	public List<OrgDto> findOrgDistributionCenter(OrgDto dto) throws Exception {
		return orgs(0, "org_type = 4 and " + BELOW, dto.getId());
	}

	public List<OrgDto> findOperCenterByOrgID(Integer id) throws Exception {
		return orgs(0, "org_type = 3 and " + BELOW, id);
	}

	public Org4RealNameDto findOrg4RealNameDtoByEmpId(Integer id) throws Exception {
		return dao.one(Org4RealNameDto.class, "select e.id emp_id, o.id org_id, o.org_code, o.org_name, d.legal_person, d.licence_no"
				+ " from cms_emp e join cms_org o on o.id = e.org_id left join cms_org_desc d on d.org_id = o.id where e.id = ?", id);
	}

	public OrgDto findByCode(String code) throws Exception {
		return findOrgByCode(code);
	}

	private List<OrgDto> orgs(int fill, String where, Object... args) {
		return call(() -> {
			List<OrgDto> orgs = dao.list(OrgDto.class, "select * from cms_org o where " + where + " order by id", args);
			for (OrgDto org : orgs) {
				if ((fill & DETAIL) != 0) {
					OrgDetailDto detail = findOnlyOrgDetailById(org.getId());
					org.setOrgDetail((fill & RANGE) == RANGE ? withRange(detail == null ? new OrgDetailDto() : detail, org.getId()) : detail);
				}
				if ((fill & PRODUCT) != 0) {
					org.setOrgProductList(findOrgProductByOrgId(org.getId()));
				}
			}
			return orgs;
		});
	}

	private OrgDto org(int fill, String where, Object... args) {
		List<OrgDto> orgs = orgs(fill, where, args);
		return orgs.isEmpty() ? null : orgs.get(0);
	}

	private List<OrgDto> search(int fill, OrgSearchDto search, boolean below) {
		List<Object> args = new ArrayList<>();
		return orgs(fill, where(args, "org_code = ?", search.getOrgCode(), "org_name like ?", like(search.getOrgName()), "org_type = ?",
				search.getOrgType(), below ? BELOW : "parent_org_id = ?", search.getParentOrgId(), "status = ?", search.getStatus()), args.toArray());
	}

	private OrgDetailDto withRange(OrgDetailDto detail, Integer orgId) throws SQLException {
		detail.setOrgId(orgId);
		detail.setAreaIdList(dao.list(Integer.class, "select area_id from cms_org_range where org_id = ? order by area_id", orgId));
		return detail;
	}

	private String regions(Object[] orgIds) throws SQLException {
		return String.join(",", dao.list(String.class, "select distinct area_id from cms_org_range where org_id = any(?) order by area_id", (Object) orgIds));
	}

	private void saveDetail(Integer orgId, OrgDetailDto detail) throws SQLException {
		if (detail == null) {
			return;
		}
		detail.setOrgId(orgId);
		dao.execute("merge into cms_org_desc (org_id) key (org_id) values (?)", orgId);
		dao.update("cms_org_desc", detail, "orgId");
		if (detail.getAreaIdList() != null) {
			dao.execute("delete from cms_org_range where org_id = ?", orgId);
			for (Integer areaId : detail.getAreaIdList()) {
				dao.execute("insert into cms_org_range (org_id, area_id) values (?, ?)", orgId, areaId);
			}
		}
	}

	private static String like(String name) {
		return name == null ? null : "%" + name + "%";
	}

	// "1 = 1" and each condition whose value (the next item) is not null; the values go into args
	private static String where(List<Object> args, Object... conditions) {
		StringBuilder where = new StringBuilder("1 = 1");
		for (int i = 0; i < conditions.length; i += 2) {
			if (conditions[i + 1] != null) {
				where.append(" and ").append(conditions[i]);
				args.add(conditions[i + 1]);
			}
		}
		return where.toString();
	}

	private static <T> T call(Callable<T> call) {
		try {
			return call.call();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
