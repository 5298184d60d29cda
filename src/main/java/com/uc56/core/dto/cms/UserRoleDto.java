/*
 * Serializable Lombok data holder pairing a userId with a roleId.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class UserRoleDto implements java.io.Serializable {
	Integer id;
	Integer userId;
	Integer roleId;
}
