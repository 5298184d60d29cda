/*
 * Serializable Lombok data holder that ModuleDto nests in its funcList.
 */
package com.uc56.core.dto.cms;

@lombok.Data
public class FuncDto implements java.io.Serializable {
	Integer id;
	String funcName;
	Integer moduleId;
	String appName;
	Integer funcIndex;
	Integer funcLevel;
	Integer flag;
}
