package com.uc56.core.dto.cms;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class FeeDistributionDto implements Serializable {
	private Integer id;
	private Integer idPeerSite;
	private Integer feeType;
	private BigDecimal ratio;
}
