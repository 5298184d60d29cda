package com.uc56.core.server.cms.service.impl;

import static java.math.BigDecimal.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.dto.opt.order.OrderDto;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class AreaServicesTest extends CmsTestBase {

	IAreaService as;
	IDeliveryAreaService ds;

	public AreaServicesTest() throws Exception {
		as = service(IAreaService.class);
		ds = service(IDeliveryAreaService.class);
	}

	AreaDto area(String name, Integer parent, int level) {
		AreaDto a = new AreaDto();
		a.setAreaCode("i7" + name);
		a.setAreaName(name);
		a.setParentAreaId(parent);
		a.setAreaLevel(level);
		a.setOrgId(7705);
		a.setId(as.createArea(a));
		return a;
	}

	List<Integer> ids(List<AreaDto> l) {
		return l.stream().map(AreaDto::getId).toList();
	}

	@Test
	public void areas() throws Exception {
		AreaDto a = area("i7a", null, 1);
		a.setAreaName("i7aa");
		as.updateArea(a);
		assertEquals("i7aa", as.findAreaByCode("i7i7a").getAreaName());
		AreaSearchDto s = new AreaSearchDto();
		s.setAreaName("7aa");
		List<Integer> id = asList(a.getId());
		assertEquals(id, ids(as.findAreaByCondition(s)));
		assertEquals(id, ids(as.findAreaByAreaName("i7aa")));
		assertEquals(id, ids(as.findAreaByIds(id)));
		assertEquals(1, (int) as.deleteAreaList(asList(a)));
		assertNull(as.findAreaById(a.getId()));
	}

	@Test
	public void tree() throws Exception {
		AreaDto p = area("i7P", null, 1), c = area("i7C", p.getId(), 2), x = area("i7X", c.getId(), 3), s = area("i7S", x.getId(), 4);
		assertEquals(List.of(c.getId()), ids(as.findAreaByParentId(p.getId())));
		assertEquals(3, as.findChildAreaById(p.getId()).size());
		AreaSearchDto q = new AreaSearchDto();
		q.setParentAreaId(p.getId());
		q.setAreaLevel(4);
		assertEquals(List.of(s.getId()), ids(as.findChildAreaByCondition(q)));
		assertEquals(ids(List.of(p, c, x)), ids(as.findParentAreaByChildArea(s.getId())));
		assertEquals("i7i7X", as.findParentAreaCode(s.getId()));
		List<Integer> all = ids(as.findAllArea());
		assertTrue(all.contains(x.getId()) && !all.contains(s.getId()) && ids(as.findAllAreaWithStreet()).contains(s.getId()));
		s.setCountyName("i7X");
		s.setCityName("i7C");
		s.setProvinceName("i7P");
		assertEquals(s.getId(), as.findByStreetAreaName(s));
	}

	@Test
	public void batch() throws Exception {
		AreaDto a = new AreaDto(), b = new AreaDto();
		a.setAreaCode("7000001");
		b.setAreaCode("7000002");
		as.createAreaLst(asList(a));
		List<AreaDto> left = as.createAreaLst(asList(a, b)).getDataList();
		assertEquals("7000001", left.get(0).getAreaCode());
		assertNotNull(as.findAreaById(7000002));
		b.setAreaCode("x");
		try {
			as.createAreaLst(asList(b));
			fail();
		} catch (NumberFormatException e) {
		}
	}

	@Test
	public void gp() throws Exception {
		AreaDto a = area("i7g", null, 1);
		a.setMaxGp(ONE);
		a.setMaxVipGp(TEN);
		as.updateMaxGpByCondition(a);
		as.updateMaxVipGpBatchByCondition(asList(a));
		AreaSearchDto s = new AreaSearchDto();
		s.setAreaCode("i7i7g");
		a = as.findAreaGpLimitByCondition(s).get(0);
		assertEquals("1.00 10.00", a.getMaxGp() + " " + a.getMaxVipGp());
	}

	@Test
	public void financeCenter() throws Exception {
		AreaDto a = area("i7f", null, 1);
		a.setFinanceCenterId(5);
		assertTrue(as.updateChildrenAreaForFinanceCenter(a) > 0);
		assertEquals(5, (int) as.findAreaById(a.getId()).getFinanceCenterId());
	}

	@Test
	public void areasWithOrg() throws Exception {
		OrgDto o = new OrgDto();
		o.setOrgCode("i7o");
		o.setOrgName("i7org");
		o.setOrgType(1);
		AreaDto a = area("i7u", null, 1);
		a.setOrgId(service(IOrgService.class).createOrg(o).getId());
		as.updateArea(a);
		assertEquals("i7org", as.findAreaUnionOrg(a).get(0).getOrgName());
	}

	@Test
	public void partner() throws Exception {
		Integer id = area("i7pa", null, 1).getId();
		sql("insert into cms_partner_area (partner_code, part_area_code, part_area_name, parent_area_name, area_id) values ('i7', 'c', 'n', 'p', ?)", id);
		assertEquals(id, as.findAreaByPartnerAreaCode("i7", "c").getId());
		assertEquals(id, as.findAreaByPartnerAreaName("i7", "n").getId());
		assertEquals(id, as.findPartnerAreaByAreaName("i7", "n", "p").getAreaId());
		assertEquals("c", as.findPartnerAreaByAreaId("i7", id).getPartAreaCode());
		assertEquals(id, as.findByParentAreaName("i7", "p").getAreaId());
	}

	@Test
	public void siteAddress() throws Exception {
		OrderDto o = new OrderDto();
		o.setOrgId(7708);
		o.setRecCustomerName("i7Li");
		o.setRecMobile("1");
		as.updateSiteAddress(o);
		o.setRecAddress("a2");
		as.updateSiteAddress(o);
		SiteAddressRelSearchDto s = new SiteAddressRelSearchDto();
		s.setCustomerName("7L");
		SiteAddressRelDto r = as.findSiteAddressByCondition(s).get(0);
		assertEquals("a2", r.getAddress());
		assertEquals(1, (int) as.updateBatchRecSiteAddress(asList(r)));
		r.setId(null);
		as.updateSiteAddress(r);
		assertEquals(2, as.findSiteAddressByCondition(s).size());
	}

	@Test
	public void outerRegionBills() throws Exception {
		sql("insert into cms_outer_region_bill (org_id, bill_month, amount) values (7709, '2024-01', 5), (7709, '2024-02', 6)");
		OuterRegionBillSearchDto s = new OuterRegionBillSearchDto();
		s.setOrgId(7709);
		s.setBillMonth("2024-02");
		assertEquals(6, as.findOuterRegionBillByCondition(s).get(0).getAmount().intValue());
	}

	@Test
	public void customAreas() throws Exception {
		CustomAreaDto c = new CustomAreaDto();
		c.setOrgId(7710);
		c.setId(as.createCustomArea(c));
		c.setAreaId(4);
		as.updateCustomArea(c);
		as.deleteCustomArea(c);
		assertEquals(0, (int) as.findCustomAreaByCondition(c).get(0).getStatus());
	}

	@Test
	public void deliveryAreas() throws Exception {
		DeliveryAreaDto d = new DeliveryAreaDto(), q = new DeliveryAreaDto();
		d.setAccOrgId(7711);
		q.setAccOrgId(7711);
		d.setStreetId(1);
		ds.createDeliveryArea(d);
		d.setStreetId(2);
		d.setId(ds.createDeliveryArea(d));
		d.setContactCode("k");
		ds.updateDeliveryArea(d);
		DeliveryAreaDto e = ds.findDeliveryAreaByAccOrgAndStreet(d);
		assertEquals("k0", e.getContactCode() + e.getAuditFlag());
		ds.updateAuditFlag(asList(d));
		assertEquals(1, (int) ds.findDeliveryAreaRelById(d.getId()).getAuditFlag());
		assertEquals(2, (int) ds.findDeliveryCountyNum(q).get(0).getNum());
		assertEquals(1, (int) ds.deleteDeliveryArea(asList(d)));
	}

	@Test
	public void siteDeposit() throws Exception {
		OrgRegionInfoDto r = new OrgRegionInfoDto();
		r.setOrgId(7712);
		r.setId(ds.insertRegionInfo(r));
		r.setDeposit(TEN);
		ds.updateOrgRegionInfo(r);
		assertEquals(10, ds.findSiteDepositInfoById(r.getId()).getDeposit().intValue());
		assertEquals(1, ds.findSiteDepositInfoByCondition(r).size());
	}

	@Test
	public void collectAreas() throws Exception {
		ICollectAreaService cs = service(ICollectAreaService.class);
		CollectAreaDto c = new CollectAreaDto();
		c.setCollectAreaName("i7ca");
		c.setOrgIdList(asList(1, 2));
		Integer id = Integer.valueOf(cs.createCollectArea(c));
		assertEquals(asList(1, 2), cs.findCollectAreaInfoById(id).getOrgIdList());
		c.setIdList(asList(id));
		cs.deleteCollectArea(c);
		assertEquals(0, (int) cs.collectAreaNameNum("i7ca"));
	}
}
