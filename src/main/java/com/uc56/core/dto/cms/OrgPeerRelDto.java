/*
 * Serializable Lombok data holder with generated accessors and value-based equality.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class OrgPeerRelDto implements java.io.Serializable {
	Integer id;
	Integer orgId;
	Integer peerOrgId;
	Integer status;
}
