package com.uc56.core.server.cms.service.impl;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class OrgServicesTest extends CmsTestBase {

	IOrgService s;

	public OrgServicesTest() throws Exception {
		s = service(IOrgService.class);
	}

	static OrgDto org(String code, int type, Integer parent, Integer... areas) {
		OrgDto o = new OrgDto();
		o.setOrgCode("i3" + code);
		o.setOrgName("i3 " + code);
		o.setOrgType(type);
		o.setParentOrgId(parent);
		o.setOrgDetail(new OrgDetailDto());
		o.getOrgDetail().setAreaIdList(list(areas));
		return o;
	}

	Integer id(OrgDto o) throws Exception {
		return s.createOrg(o).getId();
	}

	@SafeVarargs
	static <T> List<T> list(T... items) {
		return new ArrayList<>(Arrays.asList(items));
	}

	static List<Integer> ids(List<OrgDto> orgs) {
		return orgs.stream().map(OrgDto::getId).collect(Collectors.toList());
	}

	@Test
	public void masterData() throws Exception {
		OrgDto o = org("m", 5, null, 3, 1);
		o.getOrgDetail().setLicenceNo("L1");
		o.setOrgProductList(list(new OrgProductDto()));
		o.getOrgProductList().get(0).setProductId(7);
		Integer id = id(o);
		OrgDto f = s.findOrgDetailProductAndRangeById(id);
		assertEquals("L1", f.getOrgDetail().getLicenceNo());
		assertEquals(List.of(1, 3), f.getOrgDetail().getAreaIdList());
		assertEquals(7, (int) f.getOrgProductList().get(0).getProductId());
		assertEquals(id, s.findOrgByCode("i3m").getId());
		assertEquals(id, s.findOrgByOrgName("3 m").get(0).getId());
		assertTrue(ids(s.findOrgByType(5)).contains(id));
		OrgSearchDto q = new OrgSearchDto();
		q.setOrgCode("i3m");
		q.setOrgType(5);
		assertEquals(List.of(id), ids(s.findOrgByCondition(q)));
		o.setId(id);
		o.setOrgName("i3 m2");
		o.getOrgDetail().setLicenceNo("L2");
		o.getOrgDetail().setAreaIdList(list(9));
		assertEquals(1, (int) s.updateOrg(o));
		f = s.findOrgDetailAndRangeById(id);
		assertEquals("i3 m2", f.getOrgName());
		assertEquals("L2", f.getOrgDetail().getLicenceNo());
		assertEquals(List.of(9), f.getOrgDetail().getAreaIdList());
		assertEquals(1, (int) s.deleteOrg(o));
		assertNull(s.findOrgById(id));
		assertNull(s.findOnlyOrgDetailById(id));
		assertEquals("", s.findOrgRegionDetailByOrgId("" + id));
		assertTrue(s.findOrgProductByOrgId(id).isEmpty());
	}

	@Test
	public void tree() throws Exception {
		Integer p = id(org("p", 2, null)), c = id(org("c", 3, p)), d = id(org("d", 4, c)), e = id(org("e", 6, c));
		assertEquals(List.of(c), ids(s.findOrgByParentId(p)));
		assertEquals(List.of(d, e), ids(s.findChildOrg(p)));
		OrgSearchDto q = new OrgSearchDto();
		q.setParentOrgId(p);
		q.setOrgType(6);
		assertEquals(List.of(e), ids(s.findChildOrgByCondition(q)));
		assertEquals(List.of(d), ids(s.findChildOrgByDivisionPointCondition(q)));
		assertEquals(List.of(c, d, e), ids(s.findCenterAndChildOrg(c)));
		assertEquals(List.of(c, e), ids(s.findCenterAndDeliveryChildOrg(c)));
		assertEquals(List.of(d), ids(s.findOrgDistributionCenter(s.findOrgById(p))));
		assertEquals(List.of(c), ids(s.findOperCenterByOrgID(p)));
		id(org("h", 1, null));
		assertEquals(1, (int) s.findOrgById(s.findHqOrgId()).getOrgType());
	}

	@Test
	public void detailsRangesProducts() throws Exception {
		Integer p = id(org("xp", 3, null, 5)), c = id(org("xc", 5, p, 8, 2));
		sql("insert into cms_org_product (org_id, product_id) values (?, 1), (?, 2)", c, c);
		assertEquals(1, (int) s.deleteProductByParentOrg(p, list(1)));
		OrgDto f = s.findChildOrgDetailProduct(p).get(0);
		assertEquals(1, f.getOrgProductList().size());
		assertEquals(2, (int) f.getOrgProductList().get(0).getProductId());
		assertEquals(List.of(p, c), ids(s.findAllOrgDetailByOrgId(p)));
		assertEquals("2,8", s.findOrgRegionDetailByOrgId("" + c));
		OrgSearchDto q = new OrgSearchDto();
		q.setOrgName("i3 x");
		assertEquals("2,5,8", s.findOrgReginByCondition(q));
		sql("update cms_org_desc set status = 0 where org_id = ?", c);
		s.doOrgStatusUpdateDesc();
		assertEquals(0, (int) s.findOrgById(c).getStatus());
	}

	@Test
	public void contracts() throws Exception {
		Integer p = id(org("kp", 3, null)), a = id(org("ka", 5, p)), b = id(org("kb", 5, p));
		OrgDetailDto d = new OrgDetailDto();
		d.setOrgId(a);
		d.setContractNo("C1");
		assertEquals(1, (int) s.updateContractByOrgDeatil(d));
		assertEquals(List.of(b), ids(s.findChildOrgNoContract(p)));
		assertTrue(ids(s.findAllOrgWithOutContract()).containsAll(List.of(p, b)));
		OrgDto o = s.findOrgById(p);
		d.setContractNo("C2");
		o.setOrgDetail(d);
		assertEquals(1, (int) s.updateContractByParentOrg(o));
		assertEquals("C2", s.findOnlyOrgDetailById(b).getContractNo());
		assertEquals("C1", s.findOnlyOrgDetailById(a).getContractNo());
	}

	@Test
	public void regionApplications() throws Exception {
		Integer o = id(org("r", 3, null, 1));
		OrgRegionApplyDto a = new OrgRegionApplyDto();
		a.setOrgId(o);
		a.setAreaId(4);
		a.setId(s.createOrgRegionApply(a));
		assertEquals(1, (int) s.findUnfinishedOrgRegionApply(a));
		a.setStatus(1);
		s.updateOrgRegionApplyConfirm(a);
		assertEquals(0, (int) s.findUnfinishedOrgRegionApply(a));
		assertEquals("1,4", s.findOrgRegionDetailByOrgId("" + o));
		assertEquals(a.getId(), s.findOrgRegionByOrgId(o).get(0).getId());
	}

	@Test
	public void g7RealNameOmg() throws Exception {
		OrgDto o = org("g", 5, null);
		o.setG7OrgCode("G");
		o.getOrgDetail().setLegalPerson("LP");
		o.getOrgDetail().setOmgOrgId(-3);
		Integer id = id(o);
		sql("insert into cms_emp (id, org_id) values (-3, ?)", id);
		assertEquals("LP", s.findOrg4RealNameDtoByEmpId(-3).getLegalPerson());
		OrgG7SearchDto g = new OrgG7SearchDto();
		g.setOrgName("i3 g");
		assertEquals(id, s.findOrgFromG7ByCondition(g).get(0).getOrgId());
		assertEquals(id, s.findOrgDetailByOmgOrgId(-3).getOrgId());
	}

	@Test
	public void relations() throws Exception {
		IOrgRelationService r = service(IOrgRelationService.class);
		OrgRelationDto d = new OrgRelationDto();
		d.setOrgIdList(list(-31, -32));
		d.setBranchId(-30);
		d.setRelationType(1);
		List<OrgRelationDto> rows = r.createOrgRelation(d);
		assertEquals(-30, (int) r.findBranchByOrgId(-32).getBranchId());
		assertTrue(r.findExistBranchRelationByCondition(-31, -30));
		assertTrue(r.findWrongTrunRelationByCondition(-30, -31));
		assertFalse(r.findWrongTrunRelationByCondition(-31, -30));
		assertEquals(1, r.findOrgIsNotExistBeforeSave(list(-31, -33), -39).size());
		assertTrue(r.findOrgIsNotExistBeforeSave(list(-31), -30).isEmpty());
		assertEquals(2, (int) r.deleteOrgRelation(rows));
		OcRelationDto c = new OcRelationDto();
		c.setOrgId(-31);
		c.setCustomerId(5);
		r.createOcRelation(c);
		assertTrue(r.findSiteRelation(-31, 5));
		assertFalse(r.findSiteRelation(-31, 6));
	}

	@Test
	public void peers() throws Exception {
		IOrgPeerRelService p = service(IOrgPeerRelService.class);
		Integer a = id(org("pa", 5, null)), b = id(org("pb", 5, null)), c = id(org("pc", 5, null));
		OrgPeerRelDto d = new OrgPeerRelDto();
		d.setOrgId(a);
		d.setPeerOrgId(b);
		p.createOrgPeerRel(d);
		EmpDto e = new EmpDto();
		e.setOrgId(a);
		assertEquals(List.of(b), p.doRefreshPeerOrg(e));
		assertTrue(p.findNotRelatedOrg().contains(c));
		assertFalse(p.findNotRelatedOrg().contains(b));
	}

	@Test
	public void pushRecords() throws Exception {
		IOrgPushRecordService p = service(IOrgPushRecordService.class);
		OrgPushRecordDto d = new OrgPushRecordDto();
		d.setOrgId(-39);
		d.setId(p.createOrgPushRecrod(d));
		OrgPushRecordDto q = new OrgPushRecordDto();
		q.setOrgId(-39);
		q.setPushType(2);
		assertEquals(1, (int) p.updateOrgPushInfoByOrgId(q));
		p.updateOrgPushStatus(list(d), 0);
		assertEquals(0, (int) p.findOrgPushInfo(q).get(0).getStatus());
	}
}
