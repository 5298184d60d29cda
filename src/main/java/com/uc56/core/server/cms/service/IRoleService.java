/*
 * Declares role management operations: listing and searching roles by user, organization, level or
 * a DTO filter, creating, updating and deleting roles, and reading, granting and removing role
 * permissions.
 */
package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.RoleDto;
import com.uc56.core.dto.cms.RolePermissionDto;

import java.util.List;

public interface IRoleService {

	public List<RoleDto> findAllRole() throws Exception;

	public Integer createRole(RoleDto roleDto) throws Exception;

	public Integer updateRole(RoleDto roleDto) throws Exception;
	
	/**
	 * Deletion takes a list, so one call can remove several roles.
	 */
	public Integer deleteRole(List<RoleDto> roleDtos) throws Exception;

	public List<RoleDto> findRoleByUserId(Integer id) throws Exception;

	public RoleDto findRoleById(Integer id) throws Exception;

	public List<RoleDto> findRoleByCondition(RoleDto roleDto) throws Exception;

	public List<RoleDto> findRoleByOrgId(Integer orgId) throws Exception;

	public List<RoleDto> findBYRoleLevel(Integer roleLevel)throws Exception;

	public List<RolePermissionDto> findRolePermission(RolePermissionDto rolePermissionDto)throws Exception;

	/**
	 * Takes a list of permission rows, so several function permissions can be granted to roles in
	 * one call.
	 */
	public Integer createFuncPermissionToRole(List<RolePermissionDto> dataList)throws Exception;

	public Integer deleteByRolePermission(RolePermissionDto rolePermissionDto)throws Exception;
	
}
