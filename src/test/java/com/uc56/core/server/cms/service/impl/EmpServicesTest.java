package com.uc56.core.server.cms.service.impl;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class EmpServicesTest extends CmsTestBase {

	private final IEmpService s;

	public EmpServicesTest() throws Exception {
		s = service(IEmpService.class);
	}

	private static Integer org(String code, Integer parent) throws Exception {
		OrgDto org = new OrgDto();
		org.setOrgCode(code);
		org.setOrgType(5);
		org.setParentOrgId(parent);
		return service(IOrgService.class).createOrg(org).getId();
	}

	private EmpDto emp(String code, Integer orgId, String userCode) {
		EmpDto emp = new EmpDto();
		emp.setEmpCode(code);
		emp.setEmpName(code);
		emp.setMobile(code);
		emp.setOrgId(orgId);
		emp.setUserCode(userCode);
		emp.setPassword("pw");
		emp.setId(s.createEmp(emp));
		return emp;
	}

	private Integer userId(EmpDto emp) {
		return s.findEmpUserByKey(emp.getId(), emp.getUserCode()).getUserId();
	}

	@Test
	public void employees() throws Exception {
		Integer top = org("i4o1", null);
		EmpDto a = emp("i4a", top, "i4ua"), b = emp("i4b", org("i4o2", top), null);
		Integer userId = userId(a);
		assertEquals(b.getId(), s.findEmpByEmpCodeAndOrgCode("i4b", "i4o2").getId());
		EmpSearchDto q = new EmpSearchDto();
		q.setEmpName("i4");
		q.setUserCode("i4ua");
		assertEquals(a.getId(), s.findEmpByCondition(q).get(0).getId());
		assertEquals(a.getId(), s.findEmpByOrgId(top).get(0).getId());
		assertEquals(2, s.findChildEmpByOrgId(top).size());
		assertEquals(2, s.findEmpByIds(Arrays.asList(a.getId(), b.getId())).size());
		assertTrue(s.findEmpByEmpName("i4b", b.getId()).isEmpty());
		assertEquals(b.getId(), s.findEmpByKey(b.getId(), "i4b").getId());
		a.setPassword("new");
		b.setPostName("q");
		s.updateEmp(a);
		s.updateOnlyEmp(b);
		assertEquals("new", s.findEmpUserById(userId).getPassword());
		assertEquals("q", s.findEmpById(b.getId()).getPostName());
		assertEquals((Integer) 2, s.deleteEmpList(Arrays.asList(a, b)));
		assertNull(s.findEmpUserById(userId));
	}

	@Test
	public void users() throws Exception {
		EmpDto e = emp("i4c", org("i4o3", null), null);
		UserDto u = new UserDto();
		u.setUserCode("i4uc");
		u.setEmpId(e.getId());
		u.setId(s.createUser(u));
		assertEquals(u.getId(), s.findEmpUserByNameOrgId("i4c", e.getOrgId()).getUserId());
		u.setPassword("b");
		s.updateUserPassword(u);
		u.setNewPassword("c");
		assertEquals((Integer) 1, s.updateMyUserPassword(u));
		assertEquals((Integer) 0, s.updateMyUserPassword(u));
		assertEquals("c", s.findEmpUserById(u.getId()).getPassword());
		assertEquals(1, s.deleteUserByEmp(Arrays.asList(e)));
		assertTrue(s.findEmpUserByOrgId(e.getOrgId()).isEmpty());
	}

	@Test
	public void repeats() throws Exception {
		EmpDto a = emp("i4d", null, "i4ud");
		assertEquals((Integer) 0, s.checkEmpRepeat(a));
		a.setId(null);
		assertEquals((Integer) 7, s.checkEmpRepeat(a));
	}

	@Test
	public void roles() throws Exception {
		Integer o = org("i4o5", null);
		EmpDto a = emp("i4e", o, "i4ue");
		emp("i4f", o, "i4uf");
		UserRoleDto r = new UserRoleDto();
		r.setUserId(userId(a));
		r.setRoleId(7);
		assertTrue(s.updateUserRoles(Arrays.asList(r), false));
		assertEquals("pw", s.findEmpUserById(r.getUserId()).getPassword());
		r.setRoleId(8);
		s.updateUserRoles(Arrays.asList(r), true);
		assertEquals("i4ue", s.findEmpUserById(r.getUserId()).getPassword());
		assertEquals(0, sql("delete from cms_user_role where user_id = ? and role_id = 7", r.getUserId()));
		assertEquals(1, s.findCurrentEmpCache(o).size());
	}

	@Test
	public void machineLocks() throws Exception {
		UserDto u = new UserDto();
		u.setId(userId(emp("i4g", null, "i4ug")));
		u.setMachineCodeLock(1);
		s.updateMachineCodeLockById(Arrays.asList(u));
		EmpSearchDto q = new EmpSearchDto();
		q.setEmpCode("i4g");
		q.setMachineCodeLock(1);
		assertEquals(1, s.findMachineCodeLockByCondition(q).size());
		MachineClusterDto c = new MachineClusterDto();
		c.setMachineClusterCode("i4mc");
		c.setMachineCodes("m1,m2");
		c.setId(s.createMachineCluster(c));
		assertEquals("m1,m2", s.findMachineClusterByCode("i4mc").getMachineCodes());
		UserClusterRelDto rel = new UserClusterRelDto();
		rel.setUserId(u.getId());
		rel.setMachineClusterCode("i4mc");
		Integer id = s.createUserClusterRel(rel);
		assertEquals(id, s.findUserClusterRelByIdAndCode(u.getId(), "i4mc").getId());
		assertEquals((Integer) 1, s.deleteUserClusterRelById(id));
	}

	@Test
	public void push() throws Exception {
		EmpDto a = emp("i4h", null, null);
		a.setPushType(1);
		a.setPushId("i4p");
		s.updateEmpPushInfo(a);
		assertTrue(s.findAllPushEmp().stream().anyMatch(e -> "i4p".equals(e.getPushId())));
	}

	@Test
	public void dingDing() throws Exception {
		EmpDto a = emp("i4i", null, null), b = emp("i4j", null, null);
		a.setDingDing("i4dd");
		s.updateDingDing(a);
		b.setDingDing("i4dd");
		assertEquals("i4i", s.checkDingDing(b));
		assertNull(s.checkDingDing(a));
		assertEquals(1, s.findQkDingDing(a).size());
		IEmpOmgService omg = service(IEmpOmgService.class);
		sql("update cms_emp set omg_ding_ding = 'i4omg' where id = ?", a.getId());
		assertEquals("钉钉号与OMG不一致", omg.checkOmgDingDing(a));
		assertEquals(1, omg.findDingDingDiff(a).size());
		b.setId(null);
		b.setEmpCode("i4i");
		b.setDingDing("i4omg");
		assertEquals("钉钉号与QK不一致", omg.checkOmgDingDing(b));
		sql("update cms_emp set omg_ding_ding = 'i4dd' where id = ?", a.getId());
		assertEquals("", omg.checkOmgDingDing(a));
	}

	@Test
	public void contract() throws Exception {
		EmpDto a = emp("i4k", null, null);
		a.setContractPartner(44);
		assertEquals((Integer) 0, s.checkContractEmp(a.getId()));
		s.updateOnlyEmp(a);
		assertEquals((Integer) 1, s.checkContractEmp(a.getId()));
		assertEquals(a.getId(), s.findContractEmp(44, "i4k").getId());
	}

	@Test
	public void missingPosts() throws Exception {
		Integer o = org("i4o6", null);
		EmpDto a = emp("i4m", o, null), b = emp("i4n", o, null);
		a.setEmpLevel(3);
		s.updateOnlyEmp(a);
		b.setPostName("p");
		s.updateOnlyEmp(b);
		assertEquals(a.getId(), s.findIncompleteEmpByOrgId(o, 3, null).get(0).getId());
		assertEquals((Integer) 1, s.checkEmpForUpdateInfo(a.getId(), o, null));
		assertEquals((Integer) 0, s.checkEmpForUpdateInfo(b.getId(), o, null));
		assertEquals((Integer) 0, s.checkEmpForUpdateInfo(null, o, 2));
	}

	@Test
	public void eManualUsers() throws Exception {
		IPersUserInfoService p = service(IPersUserInfoService.class);
		PersUserInfoDto u = new PersUserInfoDto();
		u.setMobile("i4pm");
		u.setIdCard("i4pc");
		u.setId(p.createPersUserInfo(u));
		u.setUserName("n");
		p.updatePersUserInfoList(Arrays.asList(u));
		assertEquals("n", p.findPersUserInfoByMobile("i4pm").getUserName());
		u.setMobile(null);
		assertEquals(u.getId(), p.findPersUserInfoByUserCardId(u).get(0).getId());
	}

	@Test
	public void alipay() throws Exception {
		IAlipayEmpService a = service(IAlipayEmpService.class);
		AlipayEmpDto d = new AlipayEmpDto();
		d.setEmpCode("i4q");
		d.setOrgId("c");
		d.setOrgCode("i4oc");
		d.setParentOrgId("p");
		a.createAlipayEmp(d);
		EmpDto e = new EmpDto();
		e.setEmpCode("i4q");
		e.setOrgCode("i4oc");
		e.setEmpName("nm");
		a.updateForQKByEmpCodeAndOrgCode(e);
		assertEquals("nm", a.findAlipayEmpByEmpCodeAndOrgId("i4q", "c", "p").getEmpName());
		assertNull(a.findAlipayEmpByEmpCodeAndOrgId("i4q", "c", "x"));
		IAlipayApplyRecrodService r = service(IAlipayApplyRecrodService.class);
		AlipayApplyRecrodDto rec = new AlipayApplyRecrodDto();
		rec.setEmpCode("i4q");
		rec.setOrgId("c");
		r.createAlipayApplyRecrod(rec);
		rec.setApplyStatus(2);
		r.createAlipayApplyRecrod(rec);
		assertEquals((Integer) 2, r.findRecrodByEmpCodeAndOrgId("i4q", "c").get(0).getApplyStatus());
	}
}
