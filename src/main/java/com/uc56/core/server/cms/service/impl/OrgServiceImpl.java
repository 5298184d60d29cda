/*
 * Reads and writes orgs in cms_org, their detail row in cms_org_desc, their area ids in
 * cms_org_range, their products in cms_org_product, and region-apply requests. Most reads go
 * through orgs, which runs a WHERE fragment and then fills each org according to a bit mask:
 * DETAIL loads the detail row, RANGE adds the area list, and PRODUCT loads the products. search
 * and findOrgFromG7ByCondition build their WHERE with where(), which keeps placeholders aligned
 * with their argument arrays. Detail and area writes go through saveDetail, which createOrg,
 * updateOrg and updateOrInsertRegionInfo all call.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class OrgServiceImpl implements IOrgService {

	/**
	 * RANGE (3) includes the DETAIL bit (1), and PRODUCT (4) is a separate bit, so the masks in
	 * use are 0, 1, 3, 5 and 7.
	 */
	private static final int DETAIL = 1, RANGE = 3, PRODUCT = 4;
	/**
	 * The seed here is the children of the given org, so the org itself is excluded and
	 * descendants at every depth are included.
	 */
	private static final String BELOW = "id in (with recursive t(id) as (select id from cms_org where parent_org_id = ?"
			+ " union all select c.id from cms_org c join t on c.parent_org_id = t.id) select id from t)";
	private static final String LIKE = "org_name like '%' || ? || '%'";
	/**
	 * An org counts as without a contract unless its detail row has a non-empty contract_no; a
	 * null contract_no also fails <> ''.
	 */
	private static final String NO_CONTRACT = "id not in (select org_id from cms_org_desc where contract_no <> '')";

	private BaseDao dao;

	public void doOrgStatusUpdateDesc() {
		// Copies status from each detail row onto its org wherever the two differ.
		dao.execute("merge into cms_org o using cms_org_desc d on o.id = d.org_id and d.status <> o.status"
				+ " when matched then update set status = d.status");
	}

	public OrgDto createOrg(OrgDto dto) {
		// The org is inserted first because saveDetail and the products need its generated id. A
		// null product list is treated as empty.
		dto.setId(dao.insert("cms_org", dto));
		saveDetail(dto);
		for (OrgProductDto product : dto.getOrgProductList() == null ? List.<OrgProductDto>of() : dto.getOrgProductList()) {
			product.setOrgId(dto.getId());
			product.setId(dao.insert("cms_org_product", product));
		}
		return dto;
	}

	public Integer updateOrg(OrgDto dto) {
		// The detail and area rows are written before the org row.
		saveDetail(dto);
		return dao.update("cms_org", dto, "id");
	}

	public Integer deleteOrg(OrgDto dto) {
		return deleteOrgById(dto.getId());
	}

	public Integer deleteOrgById(Integer id) {
		// Dependent rows in the three child tables are removed by org_id before the org row
		// itself.
		dao.each(List.of("cms_org_desc", "cms_org_range", "cms_org_product"), t -> dao.execute("delete from " + t + " where org_id = ?", id));
		return dao.delete("cms_org", "id", id);
	}

	public List<OrgDto> findAllOrg() {
		return orgs(0, "1 = 1");
	}

	public List<OrgDto> findAllOrgDetail() {
		return orgs(DETAIL, "1 = 1");
	}

	public List<OrgDto> findAllOrgDetailByOrgId(Integer id) {
		// Returns the org plus all its descendants, which is why id is bound twice.
		return orgs(DETAIL, "id = ? or " + BELOW, id, id);
	}

	public List<OrgDto> findChildOrg(Integer id) {
		// Returns only leaf descendants, those with no children of their own; o is the alias set
		// in orgs.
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
		return dao.one(OrgDetailDto.class, "select * from cms_org_desc where org_id = ?", id);
	}

	public List<OrgProductDto> findOrgProductByOrgId(Integer id) {
		return dao.list(OrgProductDto.class, "select * from cms_org_product where org_id = ? order by id", id);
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
		// AND binds tighter than OR, so this returns the org itself plus its direct children of
		// org_type 6.
		return orgs(0, "id = ? or parent_org_id = ? and org_type = 6", id, id);
	}

	public List<OrgDto> findCenterAndChildOrg(Integer id) {
		return orgs(0, "id = ? or parent_org_id = ?", id, id);
	}

	public List<OrgDto> findOrgByOrgName(String name) {
		return orgs(0, LIKE, name);
	}

	public Integer updateContractByOrgDeatil(OrgDetailDto dto) {
		// Merges org_id, contract_no and contract_end_date into cms_org_desc, creating the row
		// when none exists.
		return dao.execute("merge into cms_org_desc (org_id, contract_no, contract_end_date) values (?, ?, ?)",
				dto.getOrgId(), dto.getContractNo(), dto.getContractEndDate());
	}

	public OrgDetailDto findOnlyRangerByOrgId(Integer id) {
		return withRange(new OrgDetailDto(), id);
	}

	public String findOrgReginByCondition(OrgSearchDto dto) {
		// Joins the distinct area ids of every matching org with commas. For example, orgs with
		// areas {10, 11} and {11, 12} give "10,11,12".
		return regions(search(0, dto, false).stream().map(OrgDto::getId).toArray());
	}

	public String findOrgRegionDetailByOrgId(String id) {
		// The string is trimmed and parsed, and a non-numeric value throws NumberFormatException.
		return regions(Integer.valueOf(id.trim()));
	}

	public Integer updateContractByParentOrg(OrgDto dto) {
		// Only children without a contract are updated. The same detail object is reused, with its
		// orgId reset for each child, so afterwards it holds the last child's id.
		return dao.each(findChildOrgNoContract(dto.getId()), child -> {
			dto.getOrgDetail().setOrgId(child.getId());
			return updateContractByOrgDeatil(dto.getOrgDetail());
		});
	}

	public List<OrgDto> findChildOrgNoContract(Integer id) {
		return orgs(0, "parent_org_id = ? and " + NO_CONTRACT, id);
	}

	public List<OrgDto> findAllOrgWithOutContract() {
		return orgs(0, NO_CONTRACT);
	}

	public Integer findHqOrgId() {
		// Returns the org_type 1 org with the lowest id.
		return dao.one(Integer.class, "select id from cms_org where org_type = 1 order by id");
	}

	public List<OrgDto> findOrgDetailByIds(List<Integer> ids) {
		return orgs(DETAIL, "id = any(?)", (Object) ids.toArray());
	}

	public Integer deleteProductByParentOrg(Integer parentOrgId, List<Integer> productIds) {
		// Removes the products from the parent's direct children only, not from the parent itself.
		return dao.execute("delete from cms_org_product where product_id = any(?)"
				+ " and org_id in (select id from cms_org where parent_org_id = ?)", productIds.toArray(), parentOrgId);
	}

	public List<OrgDto> findChildOrgByCondition(OrgSearchDto dto) {
		return search(0, dto, true);
	}

	public List<OrgG7SearchDto> findOrgFromG7ByCondition(OrgG7SearchDto dto) {
		// The argument order must match the four conditions passed to where().
		Object[] args = { dto.getOrgId(), dto.getOrgCode(), dto.getOrgName(), dto.getG7OrgCode() };
		return dao.list(OrgG7SearchDto.class, "select *, id org_id from cms_org where g7_org_code <> '' and "
				+ where(args, "id = ?", "org_code = ?", LIKE, "g7_org_code = ?") + " order by id", args);
	}

	public List<OrgRegionApplyDto> findOrgRegionByOrgId(Integer id) {
		return dao.list(OrgRegionApplyDto.class, "select * from cms_org_region_apply where org_id = ? and status = 1 order by id", id);
	}

	public Integer createOrgRegionApply(OrgRegionApplyDto dto) {
		// New applications start at status 0, which findUnfinishedOrgRegionApply counts as
		// unfinished.
		dto.setStatus(0);
		dto.setApplyTime(new Date());
		return dao.insert("cms_org_region_apply", dto);
	}

	public Integer findUnfinishedOrgRegionApply(OrgRegionApplyDto dto) {
		return dao.one(Integer.class, "select count(*) from cms_org_region_apply where org_id = ? and status = 0", dto.getOrgId());
	}

	public List<OrgRegionApplyDto> findOrgRegionApplyByCondition(OrgRegionApplySearchDto dto) {
		return dao.search(OrgRegionApplyDto.class, "cms_org_region_apply where 1 = 1", dto);
	}

	public Integer deleteOrgRegionApply(List<OrgRegionApplyDto> list) {
		return dao.delete("cms_org_region_apply", list);
	}

	public Integer updateOrgRegionApplyConfirm(OrgRegionApplyDto dto) {
		// The area is copied into cms_org_range only when the new status is 1 and the pair is not
		// already present; with any other status the ? = 1 test fails and nothing is inserted. The
		// status update runs after this step.
		dao.execute("insert into cms_org_range (org_id, area_id) select org_id, area_id from cms_org_region_apply a where id = ? and ? = 1"
				+ " and not exists (select 1 from cms_org_range r where r.org_id = a.org_id and r.area_id = a.area_id)", dto.getId(), dto.getStatus());
		return dao.execute("update cms_org_region_apply set status = ? where id = ?", dto.getStatus(), dto.getId());
	}

	public OrgDetailDto findOrgDetailByOmgOrgId(Integer id) {
		return dao.one(OrgDetailDto.class, "select * from cms_org_desc where omg_org_id = ?", id);
	}

	public Integer updateOrInsertRegionInfo(OrgDto dto) {
		saveDetail(dto);
		// Returns the number of area ids stored after the save, re-read from cms_org_range.
		return findOnlyRangerByOrgId(dto.getId()).getAreaIdList().size();
	}

	public List<OrgDto> findChildOrgByDivisionPointCondition(OrgSearchDto dto) {
		// Sets org type 4 on the caller's DTO before searching all descendants of parentOrgId.
		dto.setOrgType(4);
		return search(0, dto, true);
	}

	public List<OrgDto> findOrgDistributionCenter(OrgDto dto) {
		return orgs(0, "org_type = 4 and " + BELOW, dto.getId());
	}

	public List<OrgDto> findOperCenterByOrgID(Integer id) {
		return orgs(0, "org_type = 3 and " + BELOW, id);
	}

	public Org4RealNameDto findOrg4RealNameDtoByEmpId(Integer id) {
		return dao.one(Org4RealNameDto.class, "select e.id emp_id, e.org_id, org_code, org_name, legal_person, licence_no"
				+ " from cms_emp e join cms_org o on o.id = e.org_id left join cms_org_desc d on d.org_id = o.id where e.id = ?", id);
	}

	public OrgDto findByCode(String code) {
		return findOrgByCode(code);
	}

	private List<OrgDto> orgs(int fill, String where, Object... args) {
		// Runs extra queries per returned org for detail, range and products, depending on the
		// mask.
		List<OrgDto> orgs = dao.list(OrgDto.class, "select * from cms_org o where " + where + " order by id", args);
		for (OrgDto org : orgs) {
			OrgDetailDto detail = fill > 0 ? findOnlyOrgDetailById(org.getId()) : null;
			// A non-zero mask loads the detail row, and both RANGE bits add areas, using a fresh
			// detail when none is stored. Products load when the mask exceeds 3. For example, mask
			// 5 loads detail and products but no areas, and mask 3 loads detail and areas without
			// products.
			org.setOrgDetail((fill & RANGE) == RANGE ? withRange(detail == null ? new OrgDetailDto() : detail, org.getId()) : detail);
			org.setOrgProductList(fill > RANGE ? findOrgProductByOrgId(org.getId()) : null);
		}
		return orgs;
	}

	private OrgDto org(int fill, String where, Object... args) {
		List<OrgDto> orgs = orgs(fill, where, args);
		return orgs.isEmpty() ? null : orgs.get(0);
	}

	private List<OrgDto> search(int fill, OrgSearchDto search, boolean below) {
		Object[] args = { search.getOrgCode(), search.getOrgName(), search.getOrgType(), search.getParentOrgId(), search.getStatus() };
		// below replaces the direct-parent filter with BELOW, so matches come from every depth
		// under parentOrgId.
		return orgs(fill, where(args, "org_code = ?", LIKE, "org_type = ?", below ? BELOW : "parent_org_id = ?", "status = ?"), args);
	}

	/**
	 * Fills and returns the given detail object instead of a copy.
	 */
	private OrgDetailDto withRange(OrgDetailDto detail, Integer orgId) {
		detail.setOrgId(orgId);
		detail.setAreaIdList(dao.list(Integer.class, "select area_id from cms_org_range where org_id = ? order by area_id", orgId));
		return detail;
	}

	private String regions(Object... orgIds) {
		// The array is cast to Object so it binds as one parameter of any(?); an empty array
		// yields "".
		return String.join(",", dao.list(String.class, "select distinct area_id from cms_org_range where org_id = any(?) order by area_id", (Object) orgIds));
	}

	private void saveDetail(OrgDto org) {
		OrgDetailDto detail = org.getOrgDetail();
		if (detail == null) {
			return;
		}
		detail.setOrgId(org.getId());
		// The merge ensures a detail row exists, because the update keyed by orgId would otherwise
		// match nothing.
		dao.execute("merge into cms_org_desc (org_id) values (?)", org.getId());
		dao.update("cms_org_desc", detail, "orgId");
		// A null areaIdList leaves the ranges untouched, while an empty list deletes them all.
		if (detail.getAreaIdList() != null) {
			dao.delete("cms_org_range", "org_id", org.getId());
			dao.each(detail.getAreaIdList(), a -> dao.execute("insert into cms_org_range (org_id, area_id) values (?, ?)", org.getId(), a));
		}
	}

	/**
	 * Each null argument becomes "? is null", so the null is still bound and the clause holds. For
	 * example, args {null, "Ab", null, null, 1} give "1 = 1 and ? is null and org_name like ...
	 * and ? is null and ? is null and status = ?". conditions must be at least as long as args.
	 */
	private static String where(Object[] args, String... conditions) {
		String where = "1 = 1";
		for (int i = 0; i < args.length; i++) {
			where += " and " + (args[i] == null ? "? is null" : conditions[i]);
		}
		return where;
	}
}
