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
		a.setAreaCode(name);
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
		assertEquals("i7aa", as.findAreaByCode("i7a").getAreaName());
		AreaSearchDto s = new AreaSearchDto();
		s.setAreaName("7aa");
		List<Integer> id = asList(a.getId());
		assertEquals(id, ids(as.findAreaByCondition(s)));
		assertEquals(id, ids(as.findAreaByIds(id)));
		as.deleteAreaList(asList(a));
		assertNull(as.findAreaById(a.getId()));
	}

	@Test
	public void tree() throws Exception {
		AreaDto p = area("i7P", null, 1), c = area("i7C", p.getId(), 2), x = area("i7X", c.getId(), 3), s = area("i7S", x.getId(), 4);
		assertEquals(asList(c.getId()), ids(as.findAreaByParentId(p.getId())));
		AreaSearchDto q = new AreaSearchDto();
		q.setParentAreaId(p.getId());
		q.setAreaLevel(4);
		assertEquals(asList(s.getId()), ids(as.findChildAreaByCondition(q)));
		assertEquals(ids(asList(p, c, x)), ids(as.findParentAreaByChildArea(s.getId())));
		assertEquals("i7X", as.findParentAreaCode(s.getId()));
		assertFalse(ids(as.findAllArea()).contains(s.getId()));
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
		assertEquals("7000001", as.createAreaLst(asList(a, b)).getDataList().get(0).getAreaCode());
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
		a = as.findAreaById(a.getId());
		assertEquals("1.00 10.00", a.getMaxGp() + " " + a.getMaxVipGp());
	}

	@Test
	public void financeCenter() throws Exception {
		AreaDto a = area("i7f", null, 1);
		a.setFinanceCenterId(5);
		as.updateChildrenAreaForFinanceCenter(a);
		assertEquals(5, (int) as.findAreaById(a.getId()).getFinanceCenterId());
	}

	@Test
	public void areasWithOrg() throws Exception {
		OrgDto o = new OrgDto();
		o.setOrgName("i7org");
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
		sql("insert into cms_outer_region_bill (org_id, bill_month, amount) values (7709, '01', 5), (7709, '02', 6)");
		OuterRegionBillSearchDto s = new OuterRegionBillSearchDto();
		s.setOrgId(7709);
		s.setBillMonth("02");
		assertEquals(6, as.findOuterRegionBillByCondition(s).get(0).getAmount().intValue());
	}

	@Test
	public void customAreas() throws Exception {
		CustomAreaDto c = new CustomAreaDto();
		c.setOrgId(7710);
		c.setId(as.createCustomArea(c));
		as.deleteCustomArea(c);
		assertEquals(0, (int) as.findCustomAreaById(c.getId()).getStatus());
	}

	@Test
	public void deliveryAreas() throws Exception {
		DeliveryAreaDto d = new DeliveryAreaDto(), q = new DeliveryAreaDto();
		d.setAccOrgId(7711);
		q.setAccOrgId(7711);
		ds.createDeliveryArea(d);
		d.setId(ds.createDeliveryArea(d));
		d.setStreetId(2);
		ds.updateDeliveryArea(d);
		assertEquals(0, (int) ds.findDeliveryAreaByAccOrgAndStreet(d).getAuditFlag());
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
		assertEquals(10, ds.findSiteDepositInfoByCondition(r).get(0).getDeposit().intValue());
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
