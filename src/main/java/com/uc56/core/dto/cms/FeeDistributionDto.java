package com.uc56.core.dto.cms;

import java.math.BigDecimal;

@lombok.Data
public class FeeDistributionDto implements java.io.Serializable {
	private Integer id;
	private Integer idPeerSite;
	private Integer feeType;
	private BigDecimal ratio;
}
