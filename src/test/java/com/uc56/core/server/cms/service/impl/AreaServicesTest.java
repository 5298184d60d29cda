package com.uc56.core.server.cms.service.impl;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import static java.util.Arrays.asList;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.dto.opt.order.OrderDto;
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
}
