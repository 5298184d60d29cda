/*
 * JUnit tests that drive the employee, personal-user-info and Alipay-employee services through the
 * service lookup and raw sql helper inherited from CmsTestBase. Most tests build a record with the
 * emp helper, change one field through an update call, and then assert on what a find or check
 * call returns. Each test's expected counts, codes and passwords depend only on rows that the test
 * itself inserts under its own distinct codes and org ids.
 */
package com.uc56.core.server.cms.service.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class EmpServicesTest extends CmsTestBase {

	/**
	 * One service proxy per test instance, shared by the helper and every test method in this
	 * class.
	 */
	IEmpService emps = service(IEmpService.class);

	// an employee and its user of the same code
	EmpDto emp(String code, Integer orgId) {
		// The same string fills emp code, mobile and user code, so repeat and lookup checks can
		// match on any of them.
		var emp = new EmpDto();
		emp.setEmpCode(code);
		emp.setMobile(code);
		emp.setUserCode(code);
		emp.setOrgId(orgId);
		// The id returned by createEmp is passed straight into the joined lookup, so callers get
		// the stored employee and user fields, ids included, rather than the unsaved DTO.
		return emps.findEmpUserByKey(emps.createEmp(emp), code);
	}

	@Test
	public void employees() throws Exception {
		var child = new OrgDto();
		// The child org hangs under -41, so the clerk is reachable through
		// findChildEmpUserByOrgId(-41) only through this parent link.
		child.setParentOrgId(-41);
		var clerk = emp("emb", service(IOrgService.class).createOrg(child).getId());
		var user = new UserDto();
		user.setEmpId(clerk.getId());
		user.setId(emps.createUser(user));
		clerk.setPassword("new");
		emps.updateEmp(clerk);
		assertEquals("new", emps.findChildEmpUserByOrgId(-41).get(0).getPassword());
		// The extra user created for the clerk reads back with a null password, while the emp's
		// own user shows "new".
		assertNull(emps.findEmpUserById(user.getId()).getPassword());
		assertEquals((Integer) 1, emps.deleteEmpList(asList(clerk)));
	}

	@Test
	public void users() throws Exception {
		var user = new UserDto();
		user.setUserCode("emuc");
		user.setPassword("old");
		user.setNewPassword("new");
		user.setId(emps.createUser(user));
		assertEquals((Integer) 1, emps.updateMyUserPassword(user));
		// Repeating the identical password change is expected to update zero rows.
		assertEquals((Integer) 0, emps.updateMyUserPassword(user));
		var emp = new EmpDto();
		emp.setUserCode("emuc");
		// Only the user code is set here, and it matches the user created above; the check is
		// expected to return 4.
		assertEquals((Integer) 4, emps.checkEmpRepeat(emp));
	}

	@Test
	public void repeats() throws Exception {
		var emp = emp("emd", null);
		// Checked against its own stored row, the record reports no repeat.
		assertEquals((Integer) 0, emps.checkEmpRepeat(emp));
		emp.setId(null);
		emp.setUserId(null);
		// With id and user id cleared, the record no longer matches itself, and the same code,
		// mobile and user code give 7.
		assertEquals((Integer) 7, emps.checkEmpRepeat(emp));
	}

	@Test
	public void roles() throws Exception {
		var role = new UserRoleDto();
		role.setUserId(emp("eme", -44).getUserId());
		role.setRoleId(7);
		emps.updateUserRoles(asList(role), true);
		// The expected password is the code, the only value the helper supplied that it could come
		// from.
		assertEquals("eme", emps.findEmpUserById(role.getUserId()).getPassword());
		assertEquals(1, emps.findCurrentEmpCache(-44).size());
	}

	@Test
	public void machineLocks() throws Exception {
		var user = new UserDto();
		user.setEmpId(emp("emg", null).getId());
		user.setId(emps.createUser(user));
		user.setMachineCodeLock(1);
		emps.updateMachineCodeLockById(asList(user));
		var search = new EmpSearchDto();
		search.setMachineCodeLock(1);
		assertEquals(1, emps.findMachineCodeLockByCondition(search).size());
	}

	@Test
	public void push() throws Exception {
		var emp = emp("emh", null);
		emp.setPushType(1);
		emps.updateEmpPushInfo(emp);
		// Membership relies on equals between the DTO from findAllPushEmp and the one from
		// findEmpById.
		assertTrue(emps.findAllPushEmp().contains(emps.findEmpById(emp.getId())));
	}

	@Test
	public void dingDing() throws Exception {
		var emp = emp("emi", null);
		emp.setDingDing("emdd");
		emps.updateDingDing(emp);
		// The OMG column is overwritten with a value that differs from the ding ding number just
		// saved, so the OMG check returns its mismatch message.
		sql("update cms_emp set omg_ding_ding = 'emomg' where id = ?", emp.getId());
		assertEquals("钉钉号与OMG不一致", service(IEmpOmgService.class).checkOmgDingDing(emp));
		// Without an id the existing employee is not excluded, so checkDingDing reports the code
		// "emi" that already holds "emdd".
		emp.setId(null);
		assertEquals("emi", emps.checkDingDing(emp));
	}

	@Test
	public void contract() throws Exception {
		var emp = emp("emk", null);
		emp.setContractPartner(44);
		emps.updateOnlyEmp(emp);
		assertEquals((Integer) 1, emps.checkContractEmp(emp.getId()));
	}

	@Test
	public void missingPosts() throws Exception {
		var emp = emp("emm", -49);
		// Before any post name is set the check returns 1; after updateOnlyEmp saves "p" it
		// returns 0.
		assertEquals((Integer) 1, emps.checkEmpForUpdateInfo(emp.getId(), -49, null));
		emp.setPostName("p");
		emps.updateOnlyEmp(emp);
		assertEquals((Integer) 0, emps.checkEmpForUpdateInfo(emp.getId(), -49, null));
	}

	@Test
	public void eManualUsers() throws Exception {
		var users = service(IPersUserInfoService.class);
		var user = new PersUserInfoDto();
		user.setIdCard("empc");
		user.setId(users.createPersUserInfo(user));
		assertEquals(user.getId(), users.findPersUserInfoByUserCardId(user).get(0).getId());
	}

	@Test
	public void alipay() throws Exception {
		var alipay = service(IAlipayEmpService.class);
		var emp = new AlipayEmpDto();
		emp.setEmpCode("emq");
		emp.setOrgId("c");
		emp.setParentOrgId("p");
		// The Alipay lookup uses string org and parent org ids and must return the id that
		// createAlipayEmp produced.
		assertEquals(alipay.createAlipayEmp(emp), alipay.findAlipayEmpByEmpCodeAndOrgId("emq", "c", "p").getId());
	}
}
