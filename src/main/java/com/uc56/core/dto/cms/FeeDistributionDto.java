/*
 * Serializable Lombok data holder whose ratio is an exact BigDecimal.
 */
package com.uc56.core.dto.cms;

import java.math.BigDecimal;

@lombok.Data
public class FeeDistributionDto implements java.io.Serializable {
	Integer id;
	Integer idPeerSite;
	Integer feeType;
	BigDecimal ratio;
}
