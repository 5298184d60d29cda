/*
 * Serializable Lombok bean nesting its FuncDto entries in funcList.
 */
package com.uc56.core.dto.cms;

import java.util.List;

@lombok.Data
public class ModuleDto implements java.io.Serializable {
	Integer id;
	String moduleName;
	String appName;
	Integer moduleIndex;
	List<FuncDto> funcList;
}
