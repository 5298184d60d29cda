/*
 * Area search criteria; null fields are ignored and areaName matches as a substring.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class AreaSearchDto implements java.io.Serializable {
	String areaCode;
	String areaName;
	Integer parentAreaId;
	Integer areaLevel;
	Integer orgId;
}
