/*
 * Serializable Lombok data holder pairing a roleId with a funcId.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class RolePermissionDto implements java.io.Serializable {
	Integer id;
	Integer roleId;
	Integer funcId;
}
