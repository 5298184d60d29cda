package com.uc56.core.dto.cms;

@lombok.Data
public class OrgPeerRelDto implements java.io.Serializable {
	private Integer id;
	private Integer orgId;
	private Integer peerOrgId;
	private Integer status;
}
