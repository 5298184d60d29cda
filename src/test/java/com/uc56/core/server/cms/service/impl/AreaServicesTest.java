/*
 * Drives the area, delivery-area and collect-area services through remote proxies against the
 * shared test server. Each test creates its own rows with distinctive org ids or names, then
 * checks what the services return.
 */
package com.uc56.core.server.cms.service.impl;

import static java.math.BigDecimal.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.dto.opt.order.OrderDto;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class AreaServicesTest extends CmsTestBase {

	/**
	 * JUnit runs field initialisers when it builds each test instance, which is after startServer,
	 * so the proxy url is already set.
	 */
	IAreaService as = service(IAreaService.class);
	IDeliveryAreaService ds = service(IDeliveryAreaService.class);

	/**
	 * Creates an area under the given parent, or a top-level one when parent is null. It then
	 * reloads the area by the returned id so the result holds the stored values.
	 */
	AreaDto area(Integer parent) {
		var area = new AreaDto();
		area.setParentAreaId(parent);
		area.setOrgId(7705);
		return as.findAreaById(as.createArea(area));
	}

	@Test
	public void areas() {
		var area = area(null);
		area.setAreaName("arx");
		as.updateArea(area);
		var search = new AreaSearchDto();
		search.setAreaName("rx");
		// The name search is expected to match part of a name, so "rx" finds "arx", and exactly
		// one area is deleted.
		assertEquals(1, (int) as.deleteAreaList(as.findAreaByCondition(search)));
	}

	@Test
	public void tree() throws Exception {
		var top = area(null);
		// Builds three levels: top, a middle area, and street under the middle one.
		var street = area(area(top.getId()).getId());
		// The child list of top is expected to hold the middle area at index 0 and street at index
		// 1.
		assertEquals(street, as.findChildAreaById(top.getId()).get(1));
		assertEquals(top, as.findParentAreaByChildArea(street.getId()).get(0));
	}

	@Test
	public void batch() throws Exception {
		var area = new AreaDto();
		area.setAreaCode("7000");
		// A batch with a repeated code is expected to report failure instead of throwing. A
		// non-numeric code is expected to raise NumberFormatException through the proxy.
		assertFalse(as.createAreaLst(asList(area, area)).isSuccess());
		area.setAreaCode("x");
		assertThrows(NumberFormatException.class, () -> as.createAreaLst(asList(area)));
	}

	@Test
	public void gp() {
		var area = area(null);
		area.setMaxGp(ONE);
		area.setMaxVipGp(TEN);
		as.updateMaxGpByCondition(area);
		as.updateMaxVipGpBatchByCondition(asList(area));
		area = as.findAreaById(area.getId());
		// ONE and TEN are expected back at two decimal places, giving "1.00 10.00".
		assertEquals("1.00 10.00", area.getMaxGp() + " " + area.getMaxVipGp());
	}

	@Test
	public void finance() throws Exception {
		var area = area(null);
		area.setFinanceCenterId(5);
		as.updateChildrenAreaForFinanceCenter(area);
		assertEquals(5, (int) as.findAreaById(area.getId()).getFinanceCenterId());
	}

	@Test
	public void orgs() throws Exception {
		var org = new OrgDto();
		org.setOrgName("ar");
		var area = new AreaDto();
		area.setOrgId(service(IOrgService.class).createOrg(org).getId());
		as.createArea(area);
		assertEquals("ar", as.findAreaUnionOrg(area).get(0).getOrgName());
	}

	@Test
	public void partner() throws Exception {
		var id = area(null).getId();
		// Seeds the partner mapping with plain SQL, then resolves it by partner code "ar" and part
		// area code "c".
		sql("insert into cms_partner_area (partner_code, part_area_code, area_id) values ('ar', 'c', ?)", id);
		assertEquals(id, as.findAreaByPartnerAreaCode("ar", "c").getId());
	}

	@Test
	public void sites() throws Exception {
		var order = new OrderDto();
		order.setOrgId(7708);
		order.setRecCustomerName("ar");
		order.setRecMobile("1");
		// The first call has no address and the second sets "a". The search then expects the
		// stored address to be "a".
		as.updateSiteAddress(order);
		order.setRecAddress("a");
		as.updateSiteAddress(order);
		var search = new SiteAddressRelSearchDto();
		search.setOrgId(7708);
		assertEquals("a", as.findSiteAddressByCondition(search).get(0).getAddress());
	}

	@Test
	public void bills() throws Exception {
		// Two bills for different orgs, of which the org filter should keep only 7719.
		sql("insert into cms_outer_region_bill (org_id) values (7709), (7719)");
		var search = new OuterRegionBillSearchDto();
		search.setOrgId(7719);
		assertEquals(1, as.findOuterRegionBillByCondition(search).size());
	}

	@Test
	public void custom() throws Exception {
		var custom = new CustomAreaDto();
		custom.setId(as.createCustomArea(custom));
		as.deleteCustomArea(custom);
		// The custom area can still be found after deletion, with status 0, so deletion is
		// expected to change its status rather than remove the row.
		assertEquals(0, (int) as.findCustomAreaById(custom.getId()).getStatus());
	}

	@Test
	public void delivery() throws Exception {
		var delivery = new DeliveryAreaDto();
		delivery.setAccOrgId(7711);
		ds.createDeliveryArea(delivery);
		delivery.setAuditFlag(0);
		// The count is looked up with audit flag 0 and is expected to find the one area just
		// created for org 7711.
		assertEquals(1, (int) ds.findDeliveryCountyNum(delivery).get(0).getNum());
	}

	@Test
	public void deposit() throws Exception {
		var region = new OrgRegionInfoDto();
		region.setDeposit(TEN);
		assertEquals(10, ds.findSiteDepositInfoById(ds.insertRegionInfo(region)).getDeposit().intValue());
	}

	@Test
	public void collect() throws Exception {
		var cs = service(ICollectAreaService.class);
		var collect = new CollectAreaDto();
		collect.setOrgIdList(asList(1, 2));
		// The id comes back in a form that needs Integer.valueOf. The org id list is expected to
		// survive the round trip in order.
		assertEquals(asList(1, 2), cs.findCollectAreaInfoById(Integer.valueOf(cs.createCollectArea(collect))).getOrgIdList());
	}
}
