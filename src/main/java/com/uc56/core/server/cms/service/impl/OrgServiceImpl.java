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

	// what orgs(...) fills in: RANGE is the detail with its areaIdList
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

	public OrgDto createOrg(OrgDto orgDto) throws Exception {
		orgDto.setId(dao.insert("cms_org", orgDto));
		saveDetail(orgDto.getId(), orgDto.getOrgDetail());
		if (orgDto.getOrgProductList() != null) {
			for (OrgProductDto product : orgDto.getOrgProductList()) {
				product.setOrgId(orgDto.getId());
				product.setId(dao.insert("cms_org_product", product));
			}
		}
		return orgDto;
	}

	public Integer updateOrg(OrgDto orgDto) throws Exception {
		Integer count = dao.update("cms_org", orgDto, "id");
		saveDetail(orgDto.getId(), orgDto.getOrgDetail());
		return count;
	}

	public Integer deleteOrg(OrgDto orgDto) {
		return deleteOrgById(orgDto.getId());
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
		return call(() -> orgs(0, "1 = 1"));
	}

	public List<OrgDto> findAllOrgDetail() {
		return call(() -> orgs(DETAIL, "1 = 1"));
	}

	public List<OrgDto> findAllOrgDetailByOrgId(Integer id) {
		return call(() -> orgs(DETAIL, "id = ? or " + BELOW, id, id));
	}

	public List<OrgDto> findChildOrg(Integer id) {
		return call(() -> orgs(0, BELOW + " and not exists (select 1 from cms_org c where c.parent_org_id = o.id)", id));
	}

	public OrgDto findOrgById(Integer id) {
		return call(() -> org(0, "id = ?", id));
	}

	public OrgDto findOrgByCode(String orgCode) {
		return call(() -> findByCode(orgCode));
	}

	public List<OrgDto> findOrgByType(Integer orgType) {
		return call(() -> orgs(0, "org_type = ?", orgType));
	}

	public List<OrgDto> findOrgByCondition(OrgSearchDto orgSearch) {
		return call(() -> search(0, orgSearch, false));
	}

	public List<OrgDto> findOrgByParentId(Integer opOrgId) {
		return call(() -> orgs(0, "parent_org_id = ?", opOrgId));
	}

	public List<OrgDto> findChildOrgDetail(Integer id) {
		return call(() -> orgs(DETAIL, "parent_org_id = ?", id));
	}

	public OrgDto findOrgDetailById(Integer id) {
		return call(() -> org(DETAIL, "id = ?", id));
	}

	public List<OrgDto> findOrgDetailByCondition(OrgSearchDto orgSearch) {
		return call(() -> search(DETAIL, orgSearch, false));
	}

	public OrgDto findOrgDetailAndRangeById(Integer orgId) {
		return call(() -> org(RANGE, "id = ?", orgId));
	}

	public List<OrgDto> findOrgDetailByOrgType(OrgDto orgDto) {
		return call(() -> orgs(DETAIL, "org_type = ?", orgDto.getOrgType()));
	}

	public OrgDetailDto findOnlyOrgDetailById(Integer orgId) {
		return call(() -> dao.one(OrgDetailDto.class, "select * from cms_org_desc where org_id = ?", orgId));
	}

	public List<OrgProductDto> findOrgProductByOrgId(Integer orgId) {
		return call(() -> dao.list(OrgProductDto.class, "select * from cms_org_product where org_id = ? order by id", orgId));
	}

	public OrgDto findOrgDetailProductById(Integer id) {
		return call(() -> org(DETAIL | PRODUCT, "id = ?", id));
	}

	public List<OrgDto> findChildOrgDetailProduct(Integer id) {
		return call(() -> orgs(DETAIL | PRODUCT, "parent_org_id = ?", id));
	}

	public List<OrgDto> findOrgDetailProductByCondition(OrgSearchDto orgSearch) {
		return call(() -> search(DETAIL | PRODUCT, orgSearch, false));
	}

	public List<OrgDto> findOrgDetailProductAndRangeByCondition(OrgSearchDto orgSearch) {
		return call(() -> search(RANGE | PRODUCT, orgSearch, false));
	}

	public OrgDto findOrgDetailProductAndRangeById(Integer id) {
		return call(() -> org(RANGE | PRODUCT, "id = ?", id));
	}

	public List<OrgDto> findCenterAndDeliveryChildOrg(Integer orgId) {
		return call(() -> orgs(0, "id = ? or parent_org_id = ? and org_type = 6", orgId, orgId));
	}

	public List<OrgDto> findCenterAndChildOrg(Integer orgId) {
		return call(() -> orgs(0, "id = ? or parent_org_id = ?", orgId, orgId));
	}

	public List<OrgDto> findOrgByOrgName(String orgName) throws Exception {
		return orgs(0, "org_name like ?", like(orgName));
	}

	public Integer updateContractByOrgDeatil(OrgDetailDto orgDetailDto) throws Exception {
		return dao.execute("update cms_org_desc set contract_no = ?, contract_end_date = ? where org_id = ?",
				orgDetailDto.getContractNo(), orgDetailDto.getContractEndDate(), orgDetailDto.getOrgId());
	}

	public OrgDetailDto findOnlyRangerByOrgId(Integer id) throws Exception {
		return withRange(new OrgDetailDto(), id);
	}

	public String findOrgReginByCondition(OrgSearchDto orgDto) throws Exception {
		return regions(search(0, orgDto, false).stream().map(OrgDto::getId).toArray());
	}

	public String findOrgRegionDetailByOrgId(String id) throws Exception {
		return regions(new Object[] { Integer.valueOf(id.trim()) });
	}

	public Integer updateContractByParentOrg(OrgDto orgDto) throws Exception {
		List<OrgDto> children = findChildOrgNoContract(orgDto.getId());
		for (OrgDto child : children) {
			OrgDetailDto contract = new OrgDetailDto();
			contract.setContractNo(orgDto.getOrgDetail().getContractNo());
			contract.setContractEndDate(orgDto.getOrgDetail().getContractEndDate());
			saveDetail(child.getId(), contract);
		}
		return children.size();
	}

	public List<OrgDto> findChildOrgNoContract(Integer parentOrgId) throws Exception {
		return orgs(0, "parent_org_id = ? and " + NO_CONTRACT, parentOrgId);
	}

	public List<OrgDto> findAllOrgWithOutContract() throws Exception {
		return orgs(0, NO_CONTRACT);
	}

	public Integer findHqOrgId() {
		return call(() -> dao.one(Integer.class, "select id from cms_org where org_type = 1 order by id"));
	}

	public List<OrgDto> findOrgDetailByIds(List<Integer> orgIds) throws Exception {
		return orgs(DETAIL, "id = any(?)", (Object) orgIds.toArray());
	}

	public Integer deleteProductByParentOrg(Integer parentOrgId, List<Integer> orgProductIds) {
		return call(() -> dao.execute("delete from cms_org_product where product_id = any(?)"
				+ " and org_id in (select id from cms_org where parent_org_id = ?)", orgProductIds.toArray(), parentOrgId));
	}

	public List<OrgDto> findChildOrgByCondition(OrgSearchDto orgSearchDto) throws Exception {
		return search(0, orgSearchDto, true);
	}

	public List<OrgG7SearchDto> findOrgFromG7ByCondition(OrgG7SearchDto orgG7SearchDto) throws Exception {
		StringBuilder where = new StringBuilder("g7_org_code <> ''");
		List<Object> args = new ArrayList<>();
		and(where, args, "id = ?", orgG7SearchDto.getOrgId());
		and(where, args, "org_code = ?", orgG7SearchDto.getOrgCode());
		and(where, args, "org_name like ?", like(orgG7SearchDto.getOrgName()));
		and(where, args, "g7_org_code = ?", orgG7SearchDto.getG7OrgCode());
		return dao.list(OrgG7SearchDto.class, "select id org_id, org_code, org_name, g7_org_code from cms_org where " + where
				+ " order by id", args.toArray());
	}

	public List<OrgRegionApplyDto> findOrgRegionByOrgId(Integer orgId) throws Exception {
		return dao.list(OrgRegionApplyDto.class, "select * from cms_org_region_apply where org_id = ? and status = 1 order by id", orgId);
	}

	public Integer createOrgRegionApply(OrgRegionApplyDto orgRegionApplyDto) throws Exception {
		orgRegionApplyDto.setStatus(0);
		orgRegionApplyDto.setApplyTime(new Date());
		return dao.insert("cms_org_region_apply", orgRegionApplyDto);
	}

	public Integer findUnfinishedOrgRegionApply(OrgRegionApplyDto orgRegionApply) throws Exception {
		return dao.one(Integer.class, "select count(*) from cms_org_region_apply where org_id = ? and status = 0", orgRegionApply.getOrgId());
	}

	public List<OrgRegionApplyDto> findOrgRegionApplyByCondition(OrgRegionApplySearchDto orgRegionApplySearchDto) throws Exception {
		OrgRegionApplyDto condition = new OrgRegionApplyDto();
		condition.setOrgId(orgRegionApplySearchDto.getOrgId());
		condition.setStatus(orgRegionApplySearchDto.getStatus());
		return dao.find("cms_org_region_apply", condition);
	}

	public Integer deleteOrgRegionApply(List<OrgRegionApplyDto> deleteOrgRegionApplyList) throws Exception {
		return dao.execute("delete from cms_org_region_apply where id = any(?)",
				(Object) deleteOrgRegionApplyList.stream().map(OrgRegionApplyDto::getId).toArray());
	}

	public Integer updateOrgRegionApplyConfirm(OrgRegionApplyDto updateOrgRegion) throws Exception {
		Integer count = dao.execute("update cms_org_region_apply set status = ? where id = ?", updateOrgRegion.getStatus(), updateOrgRegion.getId());
		if (Integer.valueOf(1).equals(updateOrgRegion.getStatus())) {
			dao.execute("insert into cms_org_range (org_id, area_id) select org_id, area_id from cms_org_region_apply a where id = ?"
					+ " and not exists (select 1 from cms_org_range r where r.org_id = a.org_id and r.area_id = a.area_id)", updateOrgRegion.getId());
		}
		return count;
	}

	public OrgDetailDto findOrgDetailByOmgOrgId(Integer omgOrgId) throws Exception {
		return dao.one(OrgDetailDto.class, "select * from cms_org_desc where omg_org_id = ?", omgOrgId);
	}

	public Integer updateOrInsertRegionInfo(OrgDto opOrgDto) throws Exception {
		saveDetail(opOrgDto.getId(), opOrgDto.getOrgDetail());
		return findOnlyRangerByOrgId(opOrgDto.getId()).getAreaIdList().size();
	}

	public List<OrgDto> findChildOrgByDivisionPointCondition(OrgSearchDto orgSearchDto) throws Exception {
		orgSearchDto.setOrgType(4);
		return search(0, orgSearchDto, true);
	}

	public List<OrgDto> findOrgDistributionCenter(OrgDto branchOrgDto) throws Exception {
		return orgs(0, "org_type = 4 and " + BELOW, branchOrgDto.getId());
	}

	public List<OrgDto> findOperCenterByOrgID(Integer orgId) throws Exception {
		return orgs(0, "org_type = 3 and " + BELOW, orgId);
	}

	public Org4RealNameDto findOrg4RealNameDtoByEmpId(Integer empId) throws Exception {
		return dao.one(Org4RealNameDto.class, "select e.id emp_id, o.id org_id, o.org_code, o.org_name, d.legal_person, d.licence_no"
				+ " from cms_emp e join cms_org o on o.id = e.org_id left join cms_org_desc d on d.org_id = o.id where e.id = ?", empId);
	}

	public OrgDto findByCode(String orgCode) throws Exception {
		return org(0, "org_code = ?", orgCode);
	}

	private List<OrgDto> orgs(int fill, String where, Object... args) throws SQLException {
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
	}

	private OrgDto org(int fill, String where, Object... args) throws SQLException {
		List<OrgDto> orgs = orgs(fill, where, args);
		return orgs.isEmpty() ? null : orgs.get(0);
	}

	private List<OrgDto> search(int fill, OrgSearchDto search, boolean below) throws SQLException {
		StringBuilder where = new StringBuilder("1 = 1");
		List<Object> args = new ArrayList<>();
		and(where, args, "org_code = ?", search.getOrgCode());
		and(where, args, "org_name like ?", like(search.getOrgName()));
		and(where, args, "org_type = ?", search.getOrgType());
		and(where, args, below ? BELOW : "parent_org_id = ?", search.getParentOrgId());
		and(where, args, "status = ?", search.getStatus());
		return orgs(fill, where.toString(), args.toArray());
	}

	private OrgDetailDto withRange(OrgDetailDto detail, Integer orgId) throws SQLException {
		detail.setOrgId(orgId);
		detail.setAreaIdList(dao.list(Integer.class, "select area_id from cms_org_range where org_id = ? order by area_id", orgId));
		return detail;
	}

	private String regions(Object[] orgIds) throws SQLException {
		return String.join(",", dao.list(String.class,
				"select distinct area_id from cms_org_range where org_id = any(?) order by area_id", (Object) orgIds));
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

	private static void and(StringBuilder where, List<Object> args, String condition, Object value) {
		if (value != null) {
			where.append(" and ").append(condition);
			args.add(value);
		}
	}

	private static <T> T call(Callable<T> call) {
		try {
			return call.call();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
