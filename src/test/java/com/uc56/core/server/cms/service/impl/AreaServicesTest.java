package com.uc56.core.server.cms.service.impl;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import static java.util.Arrays.asList;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.dto.opt.order.OrderDto;
import com.uc56.core.dto.result.ResultDto;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class AreaServicesTest extends CmsTestBase {

	IAreaService as;
	IDeliveryAreaService ds;

	@Before
	public void init() throws Exception {
		as = service(IAreaService.class);
		ds = service(IDeliveryAreaService.class);
	}

	AreaDto area(String name, Integer parent, int level, Integer orgId) {
		AreaDto a = new AreaDto();
		a.setAreaCode("i7" + name);
		a.setAreaName(name);
		a.setParentAreaId(parent);
		a.setAreaLevel(level);
		a.setOrgId(orgId);
		a.setId(as.createArea(a));
		return a;
	}

	List<Integer> ids(List<AreaDto> l) {
		return l.stream().map(AreaDto::getId).toList();
	}

	@Test
	public void areas() throws Exception {
		AreaDto a = area("i7a", null, 1, null), b = area("i7b", null, 1, null);
		a.setAreaName("i7aa");
		assertEquals(1, (int) as.updateArea(a));
		assertEquals("i7aa", as.findAreaById(a.getId()).getAreaName());
		assertEquals(a.getId(), as.findAreaByCode("i7i7a").getId());
		assertEquals(1, as.findAreaByAreaName("i7aa").size());
		AreaSearchDto s = new AreaSearchDto();
		s.setAreaName("7a");
		assertEquals(a.getId(), as.findAreaByCondition(s).get(0).getId());
		assertEquals(2, as.findAreaByIds(asList(a.getId(), b.getId())).size());
		assertEquals(1, (int) as.deleteAreaList(asList(a)));
		assertEquals(1, (int) as.deleteAreaListById(asList(b.getId())));
		assertNull(as.findAreaById(b.getId()));
	}

	@Test
	public void tree() throws Exception {
		AreaDto p = area("i7P", null, 1, null), c = area("i7C", p.getId(), 2, null), x = area("i7X", c.getId(), 3, null),
				s = area("i7S", x.getId(), 4, null);
		assertEquals(c.getId(), as.findAreaByParentId(p.getId()).get(0).getId());
		assertEquals(3, as.findChildAreaById(p.getId()).size());
		AreaSearchDto q = new AreaSearchDto();
		q.setParentAreaId(p.getId());
		q.setAreaLevel(4);
		assertEquals(List.of(s.getId()), ids(as.findChildAreaByCondition(q)));
		assertEquals(ids(List.of(p, c, x)), ids(as.findParentAreaByChildArea(s.getId())));
		assertEquals("i7i7X", as.findParentAreaCode(s.getId()));
		assertTrue(ids(as.findAllArea()).contains(x.getId()) && !ids(as.findAllArea()).contains(s.getId()));
		assertTrue(ids(as.findAllAreaWithStreet()).contains(s.getId()));
		s.setCountyName("i7X");
		s.setCityName("i7C");
		s.setProvinceName("i7P");
		assertEquals(s.getId(), as.findByStreetAreaName(s));
		s.setCityName("i7P");
		assertNull(as.findByStreetAreaName(s));
	}

	@Test
	public void batch() throws Exception {
		AreaDto a = new AreaDto(), b = new AreaDto();
		a.setAreaCode("7000001");
		b.setAreaCode("7000002");
		assertTrue(as.createAreaLst(asList(a)).isSuccess());
		ResultDto<AreaDto> r = as.createAreaLst(asList(a, b));
		assertFalse(r.isSuccess());
		assertEquals("7000001", r.getDataList().get(0).getAreaCode());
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
		AreaDto a = area("i7g", null, 1, null);
		a.setMaxGp(BigDecimal.ONE);
		a.setMaxVipGp(BigDecimal.TEN);
		assertEquals(1, (int) as.updateMaxGpByCondition(a));
		assertEquals(1, (int) as.updateMaxVipGpBatchByCondition(asList(a)));
		AreaSearchDto s = new AreaSearchDto();
		s.setAreaCode("i7i7g");
		a = as.findAreaGpLimitByCondition(s).get(0);
		assertEquals("1.00 10.00", a.getMaxGp() + " " + a.getMaxVipGp());
	}

	@Test
	public void financeCenter() throws Exception {
		AreaDto a = area("i7f", null, 1, 7705);
		area("i7f2", null, 3, 7705);
		a.setFinanceCenterId(5);
		assertEquals(2, (int) as.updateChildrenAreaForFinanceCenter(a));
		assertEquals(5, (int) as.findAreaById(a.getId()).getFinanceCenterId());
	}

	@Test
	public void partner() throws Exception {
		Integer id = area("i7pa", null, 1, null).getId();
		sql("insert into cms_partner_area (partner_code, part_area_code, part_area_name, parent_area_name, area_id) values ('i7p', 'c1', 'n1', 'pn', ?)", id);
		assertEquals(id, as.findAreaByPartnerAreaCode("i7p", "c1").getId());
		assertEquals(id, as.findAreaByPartnerAreaName("i7p", "n1").getId());
		assertEquals("c1", as.findPartnerAreaByAreaName("i7p", "n1", "pn").getPartAreaCode());
		assertEquals("c1", as.findPartnerAreaByAreaId("i7p", id).getPartAreaCode());
		assertEquals("c1", as.findByParentAreaName("i7p", "pn").getPartAreaCode());
		PartnerAreaDto c = new PartnerAreaDto();
		c.setPartnerCode("i7p");
		assertEquals(1, as.findByCondition(c).size());
	}

	@Test
	public void siteAddress() throws Exception {
		SiteAddressRelDto r = new SiteAddressRelDto();
		r.setOrgId(7708);
		r.setCustomerName("i7Li");
		r.setMobile("139");
		as.updateSiteAddress(r);
		SiteAddressRelSearchDto s = new SiteAddressRelSearchDto();
		s.setOrgId(7708);
		s.setCustomerName("7L");
		r = as.findSiteAddressByCondition(s).get(0);
		r.setAddress("a1");
		assertEquals(1, (int) as.updateBatchRecSiteAddress(asList(r)));
		OrderDto o = new OrderDto();
		o.setOrgId(7708);
		o.setRecCustomerName("i7Li");
		o.setRecMobile("139");
		o.setRecAddress("a2");
		o.setRecAreaId(3);
		as.updateSiteAddress(o);
		o.setRecMobile("138");
		assertEquals(1, (int) as.updateSiteAddress(o));
		List<SiteAddressRelDto> l = as.findSiteAddressByCondition(s);
		assertEquals(2, l.size());
		assertEquals("a2 3", l.get(0).getAddress() + " " + l.get(0).getAreaId());
	}

	@Test
	public void outerRegionBills() throws Exception {
		sql("insert into cms_outer_region_bill (org_id, bill_month, amount) values (7709, '2024-01', 5), (7709, '2024-02', 6)");
		OuterRegionBillSearchDto s = new OuterRegionBillSearchDto();
		s.setOrgId(7709);
		s.setBillMonth("2024-02");
		List<OuterRegionBillDto> l = as.findOuterRegionBillByCondition(s);
		assertEquals(1, l.size());
		assertEquals(6, l.get(0).getAmount().intValue());
	}

	@Test
	public void customAreas() throws Exception {
		CustomAreaDto c = new CustomAreaDto();
		c.setOrgId(7710);
		c.setId(as.createCustomArea(c));
		c.setAreaId(4);
		as.updateCustomArea(c);
		assertEquals(4, (int) as.findCustomAreaById(c.getId()).getAreaId());
		as.deleteCustomArea(c);
		c.setAreaId(null);
		assertEquals(0, (int) as.findCustomAreaByCondition(c).get(0).getStatus());
	}

	@Test
	public void deliveryAreas() throws Exception {
		DeliveryAreaDto d = new DeliveryAreaDto();
		d.setAccOrgId(7711);
		d.setCountyId(9);
		d.setStreetId(1);
		DeliveryAreaDto first = ds.findDeliveryAreaRelById(ds.createDeliveryArea(d));
		assertEquals(0, (int) first.getAuditFlag());
		d.setStreetId(2);
		d.setId(ds.createDeliveryArea(d));
		d.setContactCode("i7k");
		ds.updateDeliveryAreaInfo(d);
		assertEquals("i7k", ds.findDeliveryAreaByAccOrgAndStreet(d).getContactCode());
		ds.updateAuditFlag(asList(d));
		assertEquals(1, (int) ds.findDeliveryAreaRelById(d.getId()).getAuditFlag());
		DeliveryAreaDto q = new DeliveryAreaDto();
		q.setAccOrgId(7711);
		List<DeliveryAreaDto> n = ds.findDeliveryCountyNum(q);
		assertEquals("9 2 1", n.get(0).getCountyId() + " " + n.get(0).getNum() + " " + n.size());
		assertEquals(2, (int) ds.deleteDeliveryArea(asList(first, d)));
	}

	@Test
	public void siteDeposit() throws Exception {
		OrgRegionInfoDto r = new OrgRegionInfoDto();
		r.setOrgId(7712);
		r.setId(ds.insertRegionInfo(r));
		r.setDeposit(BigDecimal.TEN);
		ds.updateOrgRegionInfo(r);
		assertEquals(10, ds.findSiteDepositInfoById(r.getId()).getDeposit().intValue());
		r.setId(null);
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
		assertEquals(1, (int) cs.collectAreaNameNum("i7ca"));
		c.setIdList(asList(id));
		assertEquals(1, (int) cs.deleteCollectArea(c));
		assertEquals(0, (int) cs.collectAreaNameNum("i7ca"));
	}
}
