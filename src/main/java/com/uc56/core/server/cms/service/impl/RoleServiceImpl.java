/*
 * Manages roles and their function permissions through BaseDao. Most role lookups go through one
 * private helper that adds a WHERE clause to a select on cms_role. Deleting a role first clears
 * the rows that point to it.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class RoleServiceImpl implements IRoleService {

	private static final String PERMISSION = "cms_role_permission";

	private BaseDao dao;

	/**
	 * The where text is pasted into the SQL as is, so callers pass fixed clauses and supply values
	 * only through the ? placeholders in args.
	 */
	private List<RoleDto> roles(String where, Object... args) {
		return dao.list(RoleDto.class, "select * from cms_role where " + where, args);
	}

	public List<RoleDto> findAllRole() {
		// The always-true clause makes the shared helper return every role.
		return roles("1 = 1");
	}

	public Integer createRole(RoleDto roleDto) {
		return dao.insert("cms_role", roleDto);
	}

	public Integer updateRole(RoleDto roleDto) {
		return dao.update("cms_role", roleDto, "id");
	}

	public Integer deleteRole(List<RoleDto> roleDtos) {
		// Permission and user-role links are deleted before the role row itself. Only the delete
		// count of the role row becomes the result for that element.
		return dao.each(roleDtos, role -> {
			dao.delete(PERMISSION, "role_id", role.getId());
			dao.delete("cms_user_role", "role_id", role.getId());
			return dao.delete("cms_role", "id", role.getId());
		});
	}

	public List<RoleDto> findRoleByUserId(Integer id) {
		return roles("id in (select role_id from cms_user_role where user_id = ?)", id);
	}

	public RoleDto findRoleById(Integer id) {
		return dao.byId(RoleDto.class, "cms_role", id);
	}

	public List<RoleDto> findRoleByCondition(RoleDto roleDto) {
		return dao.find("cms_role", roleDto);
	}

	public List<RoleDto> findRoleByOrgId(Integer orgId) {
		return roles("org_id = ?", orgId);
	}

	public List<RoleDto> findBYRoleLevel(Integer roleLevel) {
		return roles("role_level = ?", roleLevel);
	}

	public List<RolePermissionDto> findRolePermission(RolePermissionDto rolePermissionDto) {
		return dao.find(PERMISSION, rolePermissionDto);
	}

	public Integer createFuncPermissionToRole(List<RolePermissionDto> dataList) {
		// Each insert result is reduced to 1 or 0, so every stored permission counts once.
		return dao.each(dataList, permission -> dao.insert(PERMISSION, permission) > 0 ? 1 : 0);
	}

	public Integer deleteByRolePermission(RolePermissionDto rolePermissionDto) {
		// The matching permission rows are loaded first and then deleted as a list, so the DTO
		// works as a filter rather than as a key.
		return dao.delete(PERMISSION, findRolePermission(rolePermissionDto));
	}
}
