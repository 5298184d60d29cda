package com.uc56.core.server.cms.service.impl;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class OrgServicesTest extends CmsTestBase {

	IOrgService s;

	public OrgServicesTest() throws Exception {
		s = service(IOrgService.class);
	}

	OrgDto org(String code, int type, Integer parent, Integer... areas) {
		OrgDto o = new OrgDto();
		o.setOrgCode("i3" + code);
		o.setOrgName("i3 " + code);
		o.setOrgType(type);
		o.setParentOrgId(parent);
		o.setOrgDetail(new OrgDetailDto());
		o.getOrgDetail().setAreaIdList(list(areas));
		return o;
	}

	Integer id(String code, int type, Integer parent, Integer... areas) throws Exception {
		return s.createOrg(org(code, type, parent, areas)).getId();
	}

	@SafeVarargs
	static <T> List<T> list(T... items) {
		return new ArrayList<>(Arrays.asList(items));
	}

	static List<Integer> ids(List<OrgDto> orgs) {
		return orgs.stream().map(OrgDto::getId).toList();
	}

	@Test
	public void masterData() throws Exception {
		OrgDto o = org("m", 5, null, 3, 1);
		o.setOrgProductList(list(new OrgProductDto()));
		Integer id = s.createOrg(o).getId();
		OrgDto f = s.findOrgDetailProductAndRangeById(id);
		assertEquals(List.of(1, 3), f.getOrgDetail().getAreaIdList());
		assertEquals(1, f.getOrgProductList().size());
		assertEquals(id, s.findByCode("i3m").getId());
		assertEquals(List.of(id), ids(s.findOrgByOrgName("i3 m")));
		o.setId(id);
		o.getOrgDetail().setAreaIdList(list(9));
		s.updateOrg(o);
		assertEquals("9", s.findOrgRegionDetailByOrgId("" + id));
		s.deleteOrg(o);
		assertNull(s.findOrgById(id));
	}

	@Test
	public void tree() throws Exception {
		Integer p = id("p", 1, null), c = id("c", 3, p), d = id("d", 4, c), e = id("e", 6, c);
		assertEquals(List.of(d, e), ids(s.findChildOrg(p)));
		var q = new OrgSearchDto();
		q.setParentOrgId(p);
		q.setOrgType(6);
		assertEquals(List.of(e), ids(s.findChildOrgByCondition(q)));
		assertEquals(List.of(c, e), ids(s.findCenterAndDeliveryChildOrg(c)));
		assertEquals(List.of(d), ids(s.findOrgDistributionCenter(s.findOrgById(p))));
		assertEquals(1, (int) s.findOrgById(s.findHqOrgId()).getOrgType());
	}

	@Test
	public void detailsRangesProducts() throws Exception {
		Integer p = id("xp", 3, null, 5), c = id("xc", 5, p, 8, 2);
		sql("insert into cms_org_product (org_id, product_id) values (?, 1), (?, 2)", c, c);
		assertEquals(1, (int) s.deleteProductByParentOrg(p, list(1)));
		assertEquals(1, s.findChildOrgDetailProduct(p).get(0).getOrgProductList().size());
		var q = new OrgSearchDto();
		q.setOrgName("i3 x");
		assertEquals("2,5,8", s.findOrgReginByCondition(q));
		sql("update cms_org_desc set status = 0 where org_id = ?", c);
		s.doOrgStatusUpdateDesc();
		assertEquals(0, (int) s.findOrgById(c).getStatus());
	}

	@Test
	public void contracts() throws Exception {
		Integer p = id("kp", 3, null), a = id("ka", 5, p), b = id("kb", 5, p);
		var d = new OrgDetailDto();
		d.setOrgId(a);
		d.setContractNo("C");
		s.updateContractByOrgDeatil(d);
		assertEquals(List.of(b), ids(s.findChildOrgNoContract(p)));
		OrgDto o = s.findOrgById(p);
		o.setOrgDetail(d);
		assertEquals(1, (int) s.updateContractByParentOrg(o));
		assertEquals("C", s.findOnlyOrgDetailById(b).getContractNo());
	}

	@Test
	public void regionApplications() throws Exception {
		Integer o = id("r", 3, null, 1);
		var a = new OrgRegionApplyDto();
		a.setOrgId(o);
		a.setAreaId(4);
		a.setId(s.createOrgRegionApply(a));
		assertEquals(1, (int) s.findUnfinishedOrgRegionApply(a));
		a.setStatus(1);
		s.updateOrgRegionApplyConfirm(a);
		assertEquals(0, (int) s.findUnfinishedOrgRegionApply(a));
		assertEquals("1,4", s.findOrgRegionDetailByOrgId("" + o));
	}

	@Test
	public void g7RealNameOmg() throws Exception {
		OrgDto o = org("g", 5, null);
		o.setG7OrgCode("G");
		o.getOrgDetail().setLegalPerson("LP");
		o.getOrgDetail().setOmgOrgId(-3);
		Integer id = s.createOrg(o).getId();
		sql("insert into cms_emp (id, org_id) values (-3, ?)", id);
		assertEquals("LP", s.findOrg4RealNameDtoByEmpId(-3).getLegalPerson());
		var g = new OrgG7SearchDto();
		g.setOrgName("i3 g");
		assertEquals(id, s.findOrgFromG7ByCondition(g).get(0).getOrgId());
		assertEquals(id, s.findOrgDetailByOmgOrgId(-3).getOrgId());
	}

	@Test
	public void relations() throws Exception {
		var r = service(IOrgRelationService.class);
		var d = new OrgRelationDto();
		d.setOrgIdList(list(-31, -32));
		d.setBranchId(-30);
		d.setRelationType(1);
		r.createOrgRelation(d);
		assertEquals(-30, (int) r.findBranchByOrgId(-32).getBranchId());
		assertTrue(r.findWrongTrunRelationByCondition(-30, -31));
		assertFalse(r.findWrongTrunRelationByCondition(-31, -30));
		assertEquals(1, r.findOrgIsNotExistBeforeSave(list(-31, -33), -39).size());
		var c = new OcRelationDto();
		c.setOrgId(-31);
		c.setCustomerId(5);
		r.createOcRelation(c);
		assertTrue(r.findSiteRelation(-31, 5));
	}

	@Test
	public void peers() throws Exception {
		var p = service(IOrgPeerRelService.class);
		Integer a = id("pa", 5, null), b = id("pb", 5, null), c = id("pc", 5, null);
		var d = new OrgPeerRelDto();
		d.setOrgId(a);
		d.setPeerOrgId(b);
		p.createOrgPeerRel(d);
		var e = new EmpDto();
		e.setOrgId(a);
		assertEquals(List.of(b), p.doRefreshPeerOrg(e));
		List<Integer> n = p.findNotRelatedOrg();
		assertTrue(n.contains(c) && !n.contains(b));
	}

	@Test
	public void pushRecords() throws Exception {
		var p = service(IOrgPushRecordService.class);
		var d = new OrgPushRecordDto();
		d.setOrgId(-39);
		d.setId(p.createOrgPushRecrod(d));
		var q = new OrgPushRecordDto();
		q.setOrgId(-39);
		q.setPushType(2);
		assertEquals(1, (int) p.updateOrgPushInfoByOrgId(q));
		p.updateOrgPushStatus(list(d), 0);
		assertEquals(0, (int) p.findOrgPushInfo(q).get(0).getStatus());
	}
}
