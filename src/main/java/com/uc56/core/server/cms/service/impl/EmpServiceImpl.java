package com.uc56.core.server.cms.service.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import com.uc56.core.dto.cms.EmpDto;
import com.uc56.core.dto.cms.EmpSearchDto;
import com.uc56.core.dto.cms.MachineClusterDto;
import com.uc56.core.dto.cms.UserClusterRelDto;
import com.uc56.core.dto.cms.UserDto;
import com.uc56.core.dto.cms.UserRoleDto;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.IEmpService;

public class EmpServiceImpl implements IEmpService {

	private static final String EMP = "select e.*, o.org_code from cms_emp e left join cms_org o on o.id = e.org_id";
	private static final String EMP_USER = "select e.*, o.org_code, u.id user_id, u.user_code, u.password, u.machine_code_lock"
			+ " from cms_emp e left join cms_org o on o.id = e.org_id join cms_user u on u.emp_id = e.id";
	private static final String BELOW = "with recursive t(id) as (select cast(? as int) union all"
			+ " select o.id from cms_org o join t on o.parent_org_id = t.id) ";
	private static final String CLUSTER = "cms_machine_cluster";
	private static final String REL = "cms_user_cluster_rel";

	private BaseDao dao;

	public EmpServiceImpl(BaseDao dao) {
		this.dao = dao;
	}

	private static <T> T call(Callable<T> work) {
		try {
			return work.call();
		} catch (Exception e) {
			throw e instanceof RuntimeException r ? r : new IllegalStateException(e);
		}
	}

	private static String and(List<Object> args, String sql, Object value) {
		if (value == null) {
			return "";
		}
		args.add(value);
		return " and " + sql;
	}

	private List<EmpDto> emps(String select, String where, Object... args) throws SQLException {
		return dao.list(EmpDto.class, select + " where " + where + " order by e.id", args);
	}

	private EmpDto emp(String select, String where, Object... args) throws SQLException {
		return dao.one(EmpDto.class, select + " where " + where, args);
	}

	private List<EmpDto> search(String select, EmpSearchDto s) throws SQLException {
		List<Object> args = new ArrayList<>();
		String user = "e.id in (select emp_id from cms_user where ";
		return emps(select, "1 = 1" + and(args, "e.emp_code = ?", s.getEmpCode())
				+ and(args, "e.emp_name like ?", s.getEmpName() == null ? null : "%" + s.getEmpName() + "%")
				+ and(args, "e.org_id = ?", s.getOrgId()) + and(args, "e.mobile = ?", s.getMobile())
				+ and(args, user + "user_code = ?)", s.getUserCode())
				+ and(args, user + "machine_code_lock = ?)", s.getMachineCodeLock()), args.toArray());
	}

	private boolean exists(String sql, Object... args) throws SQLException {
		return dao.one(Integer.class, "select count(*) from " + sql, args) > 0;
	}

	private Integer delete(String table, String key, Integer id) throws SQLException {
		return dao.execute("delete from " + table + " where " + key + " = ?", id);
	}

	public Integer createEmp(EmpDto empDto) {
		return call(() -> {
			Integer id = dao.insert("cms_emp", empDto);
			if (empDto.getUserCode() != null) {
				dao.execute("insert into cms_user (user_code, password, emp_id) values (?, ?, ?)", empDto.getUserCode(), empDto.getPassword(), id);
			}
			return id;
		});
	}

	public Integer updateEmp(EmpDto empDto) {
		return call(() -> {
			if (empDto.getUserCode() != null || empDto.getPassword() != null) {
				dao.execute("update cms_user set user_code = coalesce(?, user_code), password = coalesce(?, password) where emp_id = ?",
						empDto.getUserCode(), empDto.getPassword(), empDto.getId());
			}
			return updateOnlyEmp(empDto);
		});
	}

	public Integer updateOnlyEmp(EmpDto empDto) {
		return call(() -> dao.update("cms_emp", empDto, "id"));
	}

	public Integer deleteEmpList(List<EmpDto> empDtoList) {
		return call(() -> {
			deleteUserByEmp(empDtoList);
			return dao.each(empDtoList, emp -> delete("cms_emp", "id", emp.getId()));
		});
	}

	public Integer deleteEmp(EmpDto empDto) {
		return deleteEmpList(List.of(empDto));
	}

	public List<EmpDto> findAllEmp() {
		return call(() -> emps(EMP, "1 = 1"));
	}

	public EmpDto findEmpById(Integer empId) {
		return call(() -> emp(EMP, "e.id = ?", empId));
	}

	public List<EmpDto> findEmpByCondition(EmpSearchDto empSearchDto) {
		return call(() -> search(EMP, empSearchDto));
	}

	public EmpDto findEmpByEmpCodeAndOrgCode(String empCode, String orgCode) throws Exception {
		return emp(EMP, "e.emp_code = ? and o.org_code = ?", empCode, orgCode);
	}

	public EmpDto findEmpByKey(Integer empId, String empCode) {
		return call(() -> emp(EMP, "e.id = ? and e.emp_code = ?", empId, empCode));
	}

	public List<EmpDto> findEmpByOrgId(Integer orgId) {
		return call(() -> emps(EMP, "e.org_id = ?", orgId));
	}

	public List<EmpDto> findChildEmpByOrgId(Integer orgId) {
		return call(() -> emps(BELOW + EMP, "e.org_id in (select id from t)", orgId));
	}

	public Integer updateUserPassword(UserDto userDto) {
		return call(() -> dao.execute("update cms_user set password = ? where id = ?", userDto.getPassword(), userDto.getId()));
	}

	public Integer updateMyUserPassword(UserDto userDto) {
		return call(() -> dao.execute("update cms_user set password = ? where id = ? and password = ?", userDto.getNewPassword(),
				userDto.getId(), userDto.getPassword()));
	}

	public EmpDto findEmpUserById(Integer userId) {
		return call(() -> emp(EMP_USER, "u.id = ?", userId));
	}

	public List<EmpDto> findEmpUserByCondition(EmpSearchDto empSearchDto) {
		return call(() -> search(EMP_USER, empSearchDto));
	}

	public EmpDto findEmpUserByKey(Integer empId, String userCode) {
		return call(() -> emp(EMP_USER, "e.id = ? and u.user_code = ?", empId, userCode));
	}

	public List<EmpDto> findChildEmpUserByOrgId(Integer orgId) {
		return call(() -> emps(BELOW + EMP_USER, "e.org_id in (select id from t)", orgId));
	}

	public List<EmpDto> findEmpUserByOrgId(Integer orgId) {
		return call(() -> emps(EMP_USER, "e.org_id = ?", orgId));
	}

	public List<EmpDto> findEmpByEmpName(String empName, Integer empId) throws Exception {
		return emps(EMP, "e.emp_name = ? and e.id <> coalesce(?, 0)", empName, empId);
	}

	public boolean updateUserRoles(List<UserRoleDto> userRoleDtoLst, boolean rstPswFlag) throws Exception {
		for (UserRoleDto role : userRoleDtoLst) {
			delete("cms_user_role", "user_id", role.getUserId());
			if (rstPswFlag) {
				dao.execute("update cms_user set password = user_code where id = ?", role.getUserId());
			}
		}
		for (UserRoleDto role : userRoleDtoLst) {
			if (role.getRoleId() != null) {
				dao.insert("cms_user_role", role);
			}
		}
		return true;
	}

	public Integer checkEmpRepeat(EmpDto emp) throws Exception {
		Integer id = emp.getId();
		return (exists("cms_emp where mobile = ? and id <> coalesce(?, 0)", emp.getMobile(), id) ? 1 : 0)
				+ (exists("cms_emp where emp_code = ? and id <> coalesce(?, 0)", emp.getEmpCode(), id) ? 2 : 0)
				+ (exists("cms_user where user_code = ? and id <> coalesce(?, 0) and coalesce(emp_id, 0) <> coalesce(?, 0)",
						emp.getUserCode(), emp.getUserId(), id) ? 4 : 0);
	}

	public Integer createUser(UserDto user) throws Exception {
		return dao.insert("cms_user", user);
	}

	public EmpDto findEmpUserByNameOrgId(String empName, Integer orgId) throws Exception {
		return emp(EMP_USER, "e.emp_name = ? and e.org_id = ?", empName, orgId);
	}

	public List<EmpDto> findEmpByIds(List<Integer> empIdLst) throws Exception {
		return emps(EMP, "e.id in (0" + ", ?".repeat(empIdLst.size()) + ")", empIdLst.toArray());
	}

	public int deleteUserByEmp(List<EmpDto> empDTOLst) throws Exception {
		return dao.each(empDTOLst, emp -> delete("cms_user", "emp_id", emp.getId()));
	}

	public Integer checkContractEmp(Integer empId) throws Exception {
		return exists("cms_emp where id = ? and contract_partner is not null", empId) ? 1 : 0;
	}

	public List<EmpDto> findCurrentEmpCache(Integer orgId) throws Exception {
		return emps(EMP, "e.org_id = ? and e.id in (select u.emp_id from cms_user u join cms_user_role r on r.user_id = u.id)", orgId);
	}

	public EmpDto findContractEmp(Integer partner, String empCode) throws Exception {
		return emp(EMP, "e.contract_partner = ? and e.emp_code = ?", partner, empCode);
	}

	public Integer updateMachineCodeLockById(List<UserDto> userDtoList) throws Exception {
		return dao.each(userDtoList,
				user -> dao.execute("update cms_user set machine_code_lock = ? where id = ?", user.getMachineCodeLock(), user.getId()));
	}

	public List<EmpDto> findMachineCodeLockByCondition(EmpSearchDto empSearchDto) throws Exception {
		return findEmpUserByCondition(empSearchDto);
	}

	public Integer createMachineCluster(MachineClusterDto machineClusterDto) throws Exception {
		return dao.insert(CLUSTER, machineClusterDto);
	}

	public Integer deleteMachineCluster(List<MachineClusterDto> machineClusterDtoList) throws Exception {
		return dao.each(machineClusterDtoList, cluster -> delete(CLUSTER, "id", cluster.getId()));
	}

	public MachineClusterDto findMachineClusterByCode(String machineClusterCode) throws Exception {
		return dao.one(MachineClusterDto.class, "select * from " + CLUSTER + " where machine_cluster_code = ?", machineClusterCode);
	}

	public List<MachineClusterDto> findMachineClusterByCondition(MachineClusterDto machineClusterDto) throws Exception {
		return dao.find(CLUSTER, machineClusterDto);
	}

	public List<MachineClusterDto> findAllMachineCluster() throws Exception {
		return findMachineClusterByCondition(new MachineClusterDto());
	}

	public Integer updateMachineClusterById(MachineClusterDto machineClusterDto) throws Exception {
		return dao.update(CLUSTER, machineClusterDto, "id");
	}

	public Integer createUserClusterRel(UserClusterRelDto userClusterRelDto) throws Exception {
		return dao.insert(REL, userClusterRelDto);
	}

	public Integer deleteUserClusterRelById(Integer userClusterRelId) throws Exception {
		return delete(REL, "id", userClusterRelId);
	}

	public UserClusterRelDto findUserClusterRelByIdAndCode(Integer userId, String machineClusterCode) throws Exception {
		return dao.one(UserClusterRelDto.class, "select * from " + REL + " where user_id = ? and machine_cluster_code = ?", userId,
				machineClusterCode);
	}

	public List<UserClusterRelDto> findUserClusterRelByCondition(UserClusterRelDto userClusterRelDto) throws Exception {
		return dao.find(REL, userClusterRelDto);
	}

	public List<EmpDto> findAllPushEmp() throws Exception {
		return emps(EMP, "e.push_type = 1");
	}

	public Integer updateEmpPushInfo(EmpDto empDto) throws Exception {
		return dao.execute("update cms_emp set push_type = ?, push_id = ? where id = ?", empDto.getPushType(), empDto.getPushId(),
				empDto.getId());
	}

	public Integer updateDingDing(EmpDto empDto) throws Exception {
		return dao.execute("update cms_emp set ding_ding = ? where id = ?", empDto.getDingDing(), empDto.getId());
	}

	public String checkDingDing(EmpDto empDto) throws Exception {
		return dao.one(String.class, "select emp_code from cms_emp where ding_ding = ? and id <> coalesce(?, 0)", empDto.getDingDing(),
				empDto.getId());
	}

	public List<EmpDto> findQkDingDing(EmpDto empDto) throws Exception {
		return dao.find("cms_emp", empDto).stream().filter(e -> e.getDingDing() != null).collect(Collectors.toList());
	}

	public Integer checkEmpForUpdateInfo(Integer empId, Integer orgId, Integer empLevel) throws Exception {
		return findIncompleteEmpByOrgId(orgId, empLevel, empId).isEmpty() ? 0 : 1;
	}

	public List<EmpDto> findIncompleteEmpByOrgId(Integer orgId, Integer empLevel, Integer empId) throws Exception {
		List<Object> args = new ArrayList<>(Collections.singletonList(orgId));
		return emps(EMP, "e.org_id = ? and coalesce(e.post_name, '') = ''" + and(args, "e.emp_level = ?", empLevel)
				+ and(args, "e.id = ?", empId), args.toArray());
	}
}
