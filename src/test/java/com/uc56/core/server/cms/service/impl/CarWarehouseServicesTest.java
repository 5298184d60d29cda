/*
 * Tests the car, driver, bear, shift, warehouse, air-pickup, extra-fee and business-rule services
 * through remote proxies. Negative org and car ids and short code prefixes keep the rows of each
 * test apart in the shared database.
 */
package com.uc56.core.server.cms.service.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class CarWarehouseServicesTest extends CmsTestBase {

	ICarService cars = service(ICarService.class);

	// a car of that code and plate, with a driver and a bear row for bearOrgId
	Integer car(String code, Integer orgId, Integer bearOrgId) throws Exception {
		var car = new CarDto();
		car.setCarCode(code);
		car.setCarNo(code);
		car.setOrgId(orgId);
		car.setCarDriverList(asList(new CarDriverDto()));
		car.setCarBearList(asList(bear(null, bearOrgId)));
		return cars.createCar(car);
	}

	/**
	 * Only builds a DTO and saves nothing. carId or orgId may be left null when it is used as a
	 * search filter.
	 */
	static CarBearDto bear(Integer carId, Integer orgId) {
		var bear = new CarBearDto();
		bear.setCarId(carId);
		bear.setOrgId(orgId);
		return bear;
	}

	@Test
	public void cars() throws Exception {
		var car = cars.findCarById(car("cwa", -91, -92));
		// The new list replaces the single bear with two. After the update the count is one driver
		// plus two bears, which makes 3.
		car.setCarBearList(asList(bear(null, -93), bear(null, -93)));
		cars.updateCar(car);
		car = cars.findCarById2(car.getId());
		assertEquals(3, car.getCarDriverList().size() + car.getCarBearList().size());
		cars.deleteCar(asList(car));
		// Deleting the car is expected to remove its drivers as well.
		assertEquals(0, cars.findCarDriverByCarId(car.getId()).size());
	}

	@Test
	public void carLookups() throws Exception {
		var id = car("cw_7", -94, -95);
		car("cwx12", -95, -94);
		assertEquals(id, cars.findCarByCarNo("cw_7").getId());
		// "cwx12" would sort above "cw_7", so this result shows that the underscore is taken as a
		// literal character of the prefix.
		assertEquals("cw_7", cars.findMaxCarCode("cw_"));
		// Org -94 owns one car and bears the other, and both are expected to be listed.
		assertEquals(2, cars.findCarByOrgId(-94).size());
		assertEquals(asList(-95), cars.findBearOrgByCondition(bear(id, null)));
	}

	@Test
	public void drivers() throws Exception {
		var drivers = service(ICarDriverService.class);
		var driver = new CarDriverDto();
		driver.setCarId(-96);
		drivers.createCarDriver(asList(driver, driver));
		drivers.deleteCarDriver(asList(cars.findCarDriverByCarId(-96).get(0)));
		// Of the two drivers created for car -96, one is deleted by DTO, so deleting by car id
		// removes the one left.
		assertEquals(1, (int) drivers.deleteCarDriverByCarId(-96));
	}

	@Test
	public void bears() throws Exception {
		var bears = service(ICarBearService.class);
		bears.createCarBear(asList(bear(-97, -98), bear(-97, -99)));
		bears.deleteCarBear(asList(cars.findCarBearByCarId(-97).get(1)));
		// Removing the second bear, for org -99, leaves only -98.
		assertEquals(asList(-98), cars.findBearOrgByCondition(bear(-97, null)));
	}

	@Test
	public void shifts() throws Exception {
		var shifts = service(IShiftService.class);
		var shift = new ShiftDto();
		shift.setFinanceCenterId(-91);
		var id = shifts.createShift(shift);
		shifts.deleteShift(shifts.findShiftByFinanceCenter(-91));
		assertNull(shifts.findShiftById(id));
	}

	@Test
	public void warehouses() throws Exception {
		var warehouses = service(IWarehouseService.class);
		// Three orgs are chained, each the parent of the next, and each has a warehouse named
		// "cww".
		var list = asList(new WarehouseDto(), new WarehouseDto(), new WarehouseDto());
		Integer orgId = null;
		for (var warehouse : list) {
			var org = new OrgDto();
			org.setParentOrgId(orgId);
			warehouse.setOrgId(orgId = service(IOrgService.class).createOrg(org).getId());
			warehouse.setWarehouseName("cww");
			warehouse.setId(warehouses.createWarehouse(warehouse));
		}
		var area = new DeliveryAreaDto();
		area.setAccOrgId(list.get(0).getOrgId());
		service(IDeliveryAreaService.class).createDeliveryArea(area);
		// The delivery area on the first org blocks the full delete with 2. The second warehouse
		// is blocked with 3 because the third org's parent is the second org.
		assertEquals(2, warehouses.deleteWarehouse(list));
		assertEquals(3, warehouses.deleteWarehouse(list.subList(1, 2)));
		// The two other warehouses named "cww" are counted, and the third's own row is left out.
		assertEquals(2, (int) warehouses.findByCodeLive(list.get(2)));
		assertEquals(0, warehouses.deleteWarehouse(list.subList(2, 3)));
	}

	@Test
	public void airPickups() throws Exception {
		var pickups = service(IAirPickupService.class);
		var pickup = new AirPickupDto();
		pickup.setAirportCode("cw");
		pickups.updateAirPickupByEdit(asList(pickup));
		pickup = pickups.findAirPickupByCondition(pickup).get(0);
		// Editing one existing pickup together with one new pickup is expected to report 2.
		assertEquals(2, (int) pickups.updateAirPickupByEdit(asList(pickup, new AirPickupDto())));
		assertEquals(1, (int) pickups.deleteAirPickup(asList(pickup)));
	}

	@Test
	public void extraFees() throws Exception {
		var fees = service(IRecExtraFeeService.class);
		var fee = new RecExtraFeeDto();
		fee.setServiceCode("cw");
		// Saving the same unsaved DTO twice is expected to store two rows, which are then deleted
		// together.
		fees.updateRecExtraFee(asList(fee, fee));
		assertEquals(2, (int) fees.deleteRecExtraFee(fees.findRecExtraFeeByCondition(fee)));
	}

	@Test
	public void bizRules() throws Exception {
		var rules = service(IBizRuleService.class);
		var rule = new BizRuleDto();
		rule.setId(rules.createBizRule(rule));
		var orgRule = new OrgBizRuleDto();
		orgRule.setBizRuleId(rule.getId());
		orgRule.setDealType(4);
		rules.createOrgBizRule(asList(orgRule));
		assertEquals(4, (int) rules.findOrgBizRuleDealType(orgRule));
		rules.deleteBizRule(asList(rule));
		// Deleting the rule is expected to remove its org rules as well, so the deal type lookup
		// then returns null.
		assertNull(rules.findOrgBizRuleDealType(orgRule));
	}
}
