/*
 * Compares an employee's DingDing number with the two numbers stored on the cms_emp row, dingDing
 * and omgDingDing.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class EmpOmgServiceImpl implements IEmpOmgService {

	private BaseDao dao;

	/**
	 * The row is looked up by id, or by employee code plus org when id is null; no match makes
	 * get(0) throw. When the given number differs from both stored fields, diff is " QK OMG" and
	 * is trimmed into the fixed message. An empty string means both fields match.
	 */
	public String checkOmgDingDing(EmpDto empDto) {
		EmpDto key = new EmpDto();
		key.setId(empDto.getId());
		if (key.getId() == null) {
			key.setEmpCode(empDto.getEmpCode());
			key.setOrgId(empDto.getOrgId());
		}
		EmpDto row = dao.find("cms_emp", key).get(0);
		String diff = (Objects.equals(empDto.getDingDing(), row.getDingDing()) ? "" : " QK")
				+ (Objects.equals(empDto.getDingDing(), row.getOmgDingDing()) ? "" : " OMG");
		return diff.isEmpty() ? "" : "钉钉号与" + diff.trim() + "不一致";
	}

	public List<EmpDto> findDingDingDiff(EmpDto empDto) {
		List<EmpDto> rows = dao.find("cms_emp", empDto);
		// Keeps only rows whose two numbers differ; two nulls count as equal.
		rows.removeIf(e -> Objects.equals(e.getDingDing(), e.getOmgDingDing()));
		return rows;
	}
}
