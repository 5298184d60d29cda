package com.uc56.core.dto.cms;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrgPeerRelDto implements Serializable {
	private Integer id;
	private Integer orgId;
	private Integer peerOrgId;
	private Integer status;
}
