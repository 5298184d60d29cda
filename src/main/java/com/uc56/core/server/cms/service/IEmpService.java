package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.EmpDto;
import com.uc56.core.dto.cms.EmpSearchDto;
import com.uc56.core.dto.cms.MachineClusterDto;
import com.uc56.core.dto.cms.UserClusterRelDto;
import com.uc56.core.dto.cms.UserDto;
import com.uc56.core.dto.cms.UserRoleDto;

import java.util.List;

/**
 * checkEmpRepeat reports duplicates as bits per its doc. 2 (1<<1) flags a repeated employee code
 * and 4 (1<<2) a repeated login account, so a result of 6 means both are repeated.
 */
public interface IEmpService {
	public Integer createEmp(EmpDto empDto);
	public Integer updateEmp(EmpDto empDto);
	public Integer updateOnlyEmp(EmpDto empDto);
	/**
	 * This is the list form of deleteEmp below.
	 */
	public Integer deleteEmpList(List<EmpDto> empDtoList);
	public Integer deleteEmp(EmpDto empDto);
	public List<EmpDto> findAllEmp();
	public EmpDto findEmpById(Integer empId);
	public List<EmpDto> findEmpByCondition(EmpSearchDto empSearchDto);
	/**
	 * This is the first method here to declare Exception; the ones above force no checked handling
	 * on callers.
	 */
	public EmpDto findEmpByEmpCodeAndOrgCode(String empCode,String orgCode) throws Exception;
	/**
	 * This takes both an id and an employee code. findEmpUserByKey below pairs the id with a user
	 * code instead.
	 */
	public EmpDto findEmpByKey(Integer empId,String empCode);
	public List<EmpDto> findEmpByOrgId(Integer orgId);
	public List<EmpDto> findChildEmpByOrgId(Integer orgId);
	/**
	 * Both password updates take a UserDto and return Integer.
	 */
	public Integer updateUserPassword(UserDto userDto);
	public Integer updateMyUserPassword(UserDto userDto);
	public EmpDto findEmpUserById(Integer userId);
	public List<EmpDto> findEmpUserByCondition(EmpSearchDto empSearchDto);
	public EmpDto findEmpUserByKey(Integer empId, String userCode);
	public List<EmpDto> findChildEmpUserByOrgId(Integer orgId);
	public List<EmpDto> findEmpUserByOrgId(Integer orgId);
	public List<EmpDto> findEmpByEmpName(String empName,Integer empId) throws Exception;
	/**
	 * 更改用戶及模块权限
	 * @param userRoleDtoLst
	 * @return
	 * @throws Exception
	 */
	public boolean updateUserRoles(List<UserRoleDto> userRoleDtoLst,boolean rstPswFlag) throws Exception;
	
	/**
	 * 验证用戶重复
	 * @param emp
	 * ret>0 手机号码重复 1<<1 工号重复 1<<2 登陆账号重复
	 * @return
	 * @throws Exception
	 */
	public Integer checkEmpRepeat(EmpDto emp) throws Exception;
	/**
	 * This creates a user from a UserDto, separately from createEmp, which takes an EmpDto.
	 */
	public Integer createUser(UserDto user) throws Exception;
	/**
	 * 根据员工姓名和机构ID查询用户
	 * @param empName
	 * @return
	 * @throws Exception
	 */
	public EmpDto findEmpUserByNameOrgId(String empName,Integer orgId) throws Exception;
	/**
	 * 根据员工ids查询员工列表
	 * @param empIdLst
	 * @return
	 * @throws Exception
	 */
	public List<EmpDto> findEmpByIds(List<Integer> empIdLst) throws Exception;
	/**
	 * 根据员工ids删除用户
	 * @param empDTOLst
	 * @return
	 * @throws Exception
	 */
	public int deleteUserByEmp(List<EmpDto> empDTOLst) throws Exception;
	
	/**
	 * 合同订单系统tms用户检查
	 * @param empId
	 * @return
	 * @throws Exception
	 */
	public Integer checkContractEmp(Integer empId) throws Exception;
	
	/**
	 * 根据机构id查询权限存在的员工信息<供企快用>
	 * @param orgId
	 * @return
	 * @throws Exception
	 */
	public List<EmpDto> findCurrentEmpCache(Integer orgId) throws Exception;
	/**
	 * 获取合同系统TMS用户信息
	 * @param partner
	 * @param empCode
	 * @return
	 */
	public EmpDto findContractEmp(Integer partner, String empCode) throws Exception;
	
	/**
	 * 修改用户机器码锁
	 * @param userDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer updateMachineCodeLockById(List<UserDto> userDtoList) throws Exception;
	
	/**
	 * 查询机器码锁列表
	 * @param empSearchDto
	 * @return
	 * @throws Exception
	 */
	public List<EmpDto> findMachineCodeLockByCondition(EmpSearchDto empSearchDto) throws Exception;
	
	/**
	 * 新建机器码锁组列表
	 * @param machineClusterDto
	 * @return
	 * @throws Exception
	 */
	public Integer createMachineCluster(MachineClusterDto machineClusterDto) throws Exception;
	
	/**
	 * 批量删除机器码锁组
	 * @param machineClusterDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer deleteMachineCluster(List<MachineClusterDto> machineClusterDtoList) throws Exception;
	
	/**
	 * 根据编码查询机器码锁组
	 * @param machineClusterCode
	 * @return
	 * @throws Exception
	 */
	public MachineClusterDto findMachineClusterByCode(String machineClusterCode) throws Exception;
	
	/**
	 * 根据条件查询机器码锁组列表
	 * @param machineClusterDto
	 * @return
	 * @throws Exception
	 */
	public List<MachineClusterDto> findMachineClusterByCondition(MachineClusterDto machineClusterDto) throws Exception;
	
	/**
	 * 根据条件查询所有机器码锁组
	 * @return
	 * @throws Exception
	 */
	public List<MachineClusterDto> findAllMachineCluster() throws Exception;
	
	/**
	 * 修改酷仓机器码锁组
	 * @param machineClusterDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateMachineClusterById(MachineClusterDto machineClusterDto) throws Exception;
	
	/**
	 * 增加用户机器码锁组关联表
	 * @param userClusterRelDto
	 * @return
	 * @throws Exception
	 */
	public Integer createUserClusterRel(UserClusterRelDto userClusterRelDto) throws Exception;
	
	/**
	 * 根据id解绑机器码锁与用户的绑定
	 * @param userClusterRelId
	 * @return
	 * @throws Exception
	 */
	public Integer deleteUserClusterRelById(Integer userClusterRelId) throws Exception;
	
	/**
	 * 根据机器码锁分组编码以及用户id查询用户机器码锁组关联表
	 * @param userId
	 * @param machineClusterCode
	 * @return
	 * @throws Exception
	 */
	public UserClusterRelDto findUserClusterRelByIdAndCode(Integer userId, String machineClusterCode) throws Exception;
	
	/**
	 * 根据条件查询用户机器码锁组列表
	 * @param userClusterRelDto
	 * @return
	 * @throws Exception
	 */
	public List<UserClusterRelDto> findUserClusterRelByCondition(UserClusterRelDto userClusterRelDto) throws Exception;
	
	/**
	 * 查询所有的电子秤类型员工
	 * @return
	 * @throws Exception
	 */
	public List<EmpDto> findAllPushEmp() throws Exception;

	/**
	 * 修改员工推送信息
	 * @param empDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateEmpPushInfo(EmpDto empDto) throws Exception;

	/**
	 * 修改员工钉钉信息<供企用> <br/>
	 * @param empDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateDingDing(EmpDto empDto) throws Exception ;

	/**
	 * 检查员工钉钉信息<供企用> <br/>
	 * @param empDto
	 * @return
	 * @throws Exception
	 */
	public String checkDingDing(EmpDto empDto) throws Exception ;

	/**
	 * 企快用查询钉钉信息<供企用> <br/>
	 * @param empDto
	 * @return
	 * @throws Exception
	 */
	public List<EmpDto> findQkDingDing(EmpDto empDto) throws Exception ;

	/**
	 * 根据员工id和网点id调用存储过程并返回0或1
	 * @param orgId和empId
	 * @return
	 * @throws Exception
	 */
	public Integer checkEmpForUpdateInfo(Integer empId, Integer orgId,Integer empLevel) throws Exception;
	
	/**
	 * 根据网点id获得缺失岗位信息的记录
	 * @param orgId和empId
	 * @return
	 * @throws Exception
	 */
	public List<EmpDto> findIncompleteEmpByOrgId(Integer orgId,Integer empLevel,Integer empId) throws Exception;
}
