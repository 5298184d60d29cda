/*
 * Serializable Lombok data holder pairing a userId with a machineClusterCode.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class UserClusterRelDto implements java.io.Serializable {
	Integer id;
	Integer userId;
	String machineClusterCode;
}
