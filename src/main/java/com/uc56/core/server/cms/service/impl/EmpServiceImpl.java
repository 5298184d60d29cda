/*
 * Reads and writes employee rows in cms_emp together with their login rows in cms_user, and also
 * manages machine clusters and user-cluster links, all through the injected BaseDao. Query methods
 * append a WHERE fragment to the EMP or EMP_USER select prefix and pass it to emps or emp, and
 * emps always adds ordering by employee id. Writes that touch both tables issue the cms_user
 * statement and the cms_emp statement in the order each method chooses, as separate dao calls.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class EmpServiceImpl implements IEmpService {

	/**
	 * Left join, so an employee without a matching org still appears, with a null org_code.
	 */
	private static final String FROM = " from cms_emp e left join cms_org o on o.id = e.org_id";
	private static final String EMP = "select e.*, org_code" + FROM + " where ";
	/**
	 * The inner join on cms_user keeps only employees that have a user row, and an employee with
	 * two user rows appears twice. u.id is repeated as user_id so the user's id has its own column
	 * next to the two columns named id.
	 */
	private static final String EMP_USER = "select u.*, u.id user_id, e.*, org_code" + FROM + " join cms_user u on u.emp_id = e.id where ";
	/**
	 * Recursive walk that starts from the given org and adds each org whose parent is already
	 * collected, so the org itself and every descendant are included; for example, org 5 with
	 * child 8 and grandchild 12 gives org_id in (5, 8, 12). The cast gives the seed column a
	 * definite integer type for the union.
	 */
	private static final String BELOW = "org_id in (with recursive t(id) as (select cast(? as int) union all"
			+ " select o.id from cms_org o join t on o.parent_org_id = t.id) select id from t)";
	private static final String CLUSTER = "cms_machine_cluster";
	private static final String REL = "cms_user_cluster_rel";

	private BaseDao dao;

	/**
	 * Always appends the ordering, so every fragment passed in must end in a condition and carry
	 * no order clause of its own.
	 */
	private List<EmpDto> emps(String sql, Object... args) {
		return dao.list(EmpDto.class, sql + " order by e.id", args);
	}

	private EmpDto emp(String sql, Object... args) {
		return dao.one(EmpDto.class, sql, args);
	}

	/**
	 * Numbered placeholders bind each value once and use it twice, and a null value turns its
	 * clause into true. The user argument is an opening fragment that the two subqueries close:
	 * for EMP it matches employees owning a user with that code or lock, and for EMP_USER it
	 * narrows to the matching user rows. For example, with only empName "Li" set, the other five
	 * clauses pass and employees whose name contains Li come back.
	 */
	private List<EmpDto> search(String select, String user, EmpSearchDto s) {
		return emps(select + "(?1 is null or emp_code = ?1) and (?2 is null or emp_name like concat('%', ?2, '%')) and (?3 is null or org_id = ?3)"
				+ " and (?4 is null or mobile = ?4) and (?5 is null or " + user + " from cms_user where user_code = ?5))"
				+ " and (?6 is null or " + user + " from cms_user where machine_code_lock = ?6))", s.getEmpCode(), s.getEmpName(),
				s.getOrgId(), s.getMobile(), s.getUserCode(), s.getMachineCodeLock());
	}

	/**
	 * The boolean count result is read as an Integer, and checkEmpRepeat multiplies it, so it is
	 * expected back as 0 or 1.
	 */
	private Integer any(String sql, Object... args) {
		return dao.one(Integer.class, "select count(*) > 0 from " + sql, args);
	}

	/**
	 * The employee is inserted first because its generated id becomes the user row's emp_id. A
	 * user row is added only when a user code is given.
	 */
	public Integer createEmp(EmpDto empDto) {
		Integer id = dao.insert("cms_emp", empDto);
		if (empDto.getUserCode() != null) {
			dao.execute("insert into cms_user (user_code, password, emp_id) values (?, ?, ?)", empDto.getUserCode(), empDto.getPassword(), id);
		}
		return id;
	}

	public Integer updateEmp(EmpDto empDto) {
		// coalesce keeps the stored user_code or password when the DTO value is null. With a null
		// userId, id = coalesce(null, id) matches every user row of the employee; for example,
		// employee 7 with users 20 and 21 gets both passwords changed. The employee row is updated
		// afterwards.
		dao.execute("update cms_user set user_code = coalesce(?, user_code), password = coalesce(?, password) where emp_id = ? and id = coalesce(?, id)",
				empDto.getUserCode(), empDto.getPassword(), empDto.getId(), empDto.getUserId());
		return updateOnlyEmp(empDto);
	}

	public Integer updateOnlyEmp(EmpDto empDto) {
		return dao.update("cms_emp", empDto, "id");
	}

	/**
	 * User rows go first, matched by emp_id, and then the employee rows.
	 */
	public Integer deleteEmpList(List<EmpDto> empDtoList) {
		deleteUserByEmp(empDtoList);
		return dao.delete("cms_emp", empDtoList);
	}

	public Integer deleteEmp(EmpDto empDto) {
		return deleteEmpList(List.of(empDto));
	}

	public List<EmpDto> findAllEmp() {
		// "1 = 1" satisfies the WHERE that EMP always ends with.
		return emps(EMP + "1 = 1");
	}

	public EmpDto findEmpById(Integer empId) {
		return emp(EMP + "e.id = ?", empId);
	}

	public List<EmpDto> findEmpByCondition(EmpSearchDto empSearchDto) {
		return search(EMP, "e.id in (select emp_id", empSearchDto);
	}

	public EmpDto findEmpByEmpCodeAndOrgCode(String empCode, String orgCode) {
		// org_code comes from the joined cms_org row.
		return emp(EMP + "emp_code = ? and org_code = ?", empCode, orgCode);
	}

	public EmpDto findEmpByKey(Integer empId, String empCode) {
		return emp(EMP + "e.id = ? and emp_code = ?", empId, empCode);
	}

	public List<EmpDto> findEmpByOrgId(Integer orgId) {
		return emps(EMP + "org_id = ?", orgId);
	}

	public List<EmpDto> findChildEmpByOrgId(Integer orgId) {
		// The result includes employees of the given org itself, not only those of its
		// descendants.
		return emps(EMP + BELOW, orgId);
	}

	public Integer updateUserPassword(UserDto userDto) {
		return dao.execute("update cms_user set password = ? where id = ?", userDto.getPassword(), userDto.getId());
	}

	public Integer updateMyUserPassword(UserDto userDto) {
		// Matches only when the stored password equals the supplied old one, so a wrong old
		// password returns 0 rows updated.
		return dao.execute("update cms_user set password = ? where id = ? and password = ?", userDto.getNewPassword(), userDto.getId(), userDto.getPassword());
	}

	public EmpDto findEmpUserById(Integer userId) {
		// Keyed by the user id, not the employee id.
		return emp(EMP_USER + "u.id = ?", userId);
	}

	public List<EmpDto> findEmpUserByCondition(EmpSearchDto empSearchDto) {
		return search(EMP_USER, "u.id in (select id", empSearchDto);
	}

	public EmpDto findEmpUserByKey(Integer empId, String userCode) {
		return emp(EMP_USER + "e.id = ? and user_code = ?", empId, userCode);
	}

	public List<EmpDto> findChildEmpUserByOrgId(Integer orgId) {
		return emps(EMP_USER + BELOW, orgId);
	}

	public List<EmpDto> findEmpUserByOrgId(Integer orgId) {
		return emps(EMP_USER + "org_id = ?", orgId);
	}

	public List<EmpDto> findEmpByEmpName(String empName, Integer empId) {
		// Excludes the employee empId. A null empId becomes 0, which excludes only an employee
		// whose id is 0.
		return emps(EMP + "emp_name = ? and e.id <> coalesce(?, 0)", empName, empId);
	}

	/**
	 * The first pass clears every role of each listed user and, when rstPswFlag is true, resets
	 * the password to the user code; the flag is bound as the whole condition, so false matches no
	 * row. The second pass inserts the entries that have a roleId. Two passes are needed because,
	 * in a single pass, a user with two entries would lose the first inserted role when its second
	 * entry triggers the delete.
	 */
	public boolean updateUserRoles(List<UserRoleDto> userRoleDtoLst, boolean rstPswFlag) {
		dao.each(userRoleDtoLst, role -> dao.delete("cms_user_role", "user_id", role.getUserId())
				+ dao.execute("update cms_user set password = user_code where ? and id = ?", rstPswFlag, role.getUserId()));
		dao.each(userRoleDtoLst, role -> role.getRoleId() == null ? 0 : dao.insert("cms_user_role", role));
		return true;
	}

	public Integer checkEmpRepeat(EmpDto emp) {
		// Returns a bit mask: 1 means the mobile belongs to another employee, 2 means the emp code
		// does, and 4 means the user code belongs to a user outside this employee; a mobile and
		// user-code clash gives 1 + 4 = 5. With a null employee id, a user row without an employee
		// (0) still differs from -1, so it counts as a clash.
		return any("cms_emp where mobile = ? and id <> coalesce(?, 0)", emp.getMobile(), emp.getId())
				+ 2 * any("cms_emp where emp_code = ? and id <> coalesce(?, 0)", emp.getEmpCode(), emp.getId())
				+ 4 * any("cms_user where user_code = ? and id <> coalesce(?, 0) and coalesce(emp_id, 0) <> coalesce(?, -1)", emp.getUserCode(),
						emp.getUserId(), emp.getId());
	}

	public Integer createUser(UserDto user) {
		return dao.insert("cms_user", user);
	}

	public EmpDto findEmpUserByNameOrgId(String empName, Integer orgId) {
		return emp(EMP_USER + "emp_name = ? and org_id = ?", empName, orgId);
	}

	public List<EmpDto> findEmpByIds(List<Integer> empIdLst) {
		// The array is cast to Object so it binds as the single parameter of any(?) instead of
		// being spread over the varargs.
		return emps(EMP + "e.id = any(?)", (Object) empIdLst.toArray());
	}

	public int deleteUserByEmp(List<EmpDto> empDTOLst) {
		return dao.each(empDTOLst, emp -> dao.delete("cms_user", "emp_id", emp.getId()));
	}

	public Integer checkContractEmp(Integer empId) {
		return any("cms_emp where id = ? and contract_partner is not null", empId);
	}

	public List<EmpDto> findCurrentEmpCache(Integer orgId) {
		// Limited to employees of the org that own a user with at least one role row.
		return emps(EMP + "org_id = ? and e.id in (select emp_id from cms_user u join cms_user_role r on r.user_id = u.id)", orgId);
	}

	public EmpDto findContractEmp(Integer partner, String empCode) {
		return emp(EMP + "contract_partner = ? and emp_code = ?", partner, empCode);
	}

	public Integer updateMachineCodeLockById(List<UserDto> userDtoList) {
		return dao.each(userDtoList, user -> dao.execute("update cms_user set machine_code_lock = ? where id = ?", user.getMachineCodeLock(), user.getId()));
	}

	public List<EmpDto> findMachineCodeLockByCondition(EmpSearchDto empSearchDto) {
		return findEmpUserByCondition(empSearchDto);
	}

	public Integer createMachineCluster(MachineClusterDto machineClusterDto) {
		return dao.insert(CLUSTER, machineClusterDto);
	}

	public Integer deleteMachineCluster(List<MachineClusterDto> machineClusterDtoList) {
		return dao.delete(CLUSTER, machineClusterDtoList);
	}

	public MachineClusterDto findMachineClusterByCode(String machineClusterCode) {
		return dao.one(MachineClusterDto.class, "select * from " + CLUSTER + " where machine_cluster_code = ?", machineClusterCode);
	}

	public List<MachineClusterDto> findMachineClusterByCondition(MachineClusterDto machineClusterDto) {
		return dao.find(CLUSTER, machineClusterDto);
	}

	public List<MachineClusterDto> findAllMachineCluster() {
		return findMachineClusterByCondition(new MachineClusterDto());
	}

	public Integer updateMachineClusterById(MachineClusterDto machineClusterDto) {
		return dao.update(CLUSTER, machineClusterDto, "id");
	}

	public Integer createUserClusterRel(UserClusterRelDto userClusterRelDto) {
		return dao.insert(REL, userClusterRelDto);
	}

	public Integer deleteUserClusterRelById(Integer userClusterRelId) {
		return dao.delete(REL, "id", userClusterRelId);
	}

	public UserClusterRelDto findUserClusterRelByIdAndCode(Integer userId, String machineClusterCode) {
		return dao.one(UserClusterRelDto.class, "select * from " + REL + " where user_id = ? and machine_cluster_code = ?", userId, machineClusterCode);
	}

	public List<UserClusterRelDto> findUserClusterRelByCondition(UserClusterRelDto userClusterRelDto) {
		return dao.find(REL, userClusterRelDto);
	}

	public List<EmpDto> findAllPushEmp() {
		return emps(EMP + "push_type = 1");
	}

	public Integer updateEmpPushInfo(EmpDto empDto) {
		return dao.execute("update cms_emp set push_type = ?, push_id = ? where id = ?", empDto.getPushType(), empDto.getPushId(), empDto.getId());
	}

	public Integer updateDingDing(EmpDto empDto) {
		return dao.execute("update cms_emp set ding_ding = ? where id = ?", empDto.getDingDing(), empDto.getId());
	}

	public String checkDingDing(EmpDto empDto) {
		// Returns the emp_code of another employee, excluding the given id, that already holds
		// this ding_ding value.
		return dao.one(String.class, "select emp_code from cms_emp where ding_ding = ? and id <> coalesce(?, 0)", empDto.getDingDing(), empDto.getId());
	}

	public List<EmpDto> findQkDingDing(EmpDto empDto) {
		List<EmpDto> rows = dao.find("cms_emp", empDto);
		// Rows without a ding_ding value are dropped in memory after the query, which needs the
		// list from dao.find to be mutable.
		rows.removeIf(e -> e.getDingDing() == null);
		return rows;
	}

	public Integer checkEmpForUpdateInfo(Integer empId, Integer orgId, Integer empLevel) {
		// Returns 1 when the search below finds any row. With a null empId, that means any
		// employee of the org at that level.
		return findIncompleteEmpByOrgId(orgId, empLevel, empId).isEmpty() ? 0 : 1;
	}

	public List<EmpDto> findIncompleteEmpByOrgId(Integer orgId, Integer empLevel, Integer empId) {
		// coalesce makes a null post_name and an empty one both count as missing.
		return emps(EMP + "org_id = ?1 and coalesce(post_name, '') = '' and (?2 is null or emp_level = ?2) and (?3 is null or e.id = ?3)",
				orgId, empLevel, empId);
	}
}
