package com.uc56.core.server.cms.service.impl;

import java.sql.SQLException;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import com.uc56.core.dto.cms.EmpDto;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.IEmpOmgService;

public class EmpOmgServiceImpl implements IEmpOmgService {

	private BaseDao dao;

	public EmpOmgServiceImpl(BaseDao dao) {
		this.dao = dao;
	}

	public String checkOmgDingDing(EmpDto empDto) throws Exception {
		EmpDto key = new EmpDto();
		key.setId(empDto.getId());
		if (key.getId() == null) {
			key.setEmpCode(empDto.getEmpCode());
			key.setOrgId(empDto.getOrgId());
		}
		List<EmpDto> rows = dao.find("cms_emp", key);
		if (rows.isEmpty()) {
			throw new Exception("员工不存在");
		}
		String dingDing = empDto.getDingDing();
		String diff = (Objects.equals(dingDing, rows.get(0).getDingDing()) ? "" : " QK")
				+ (Objects.equals(dingDing, rows.get(0).getOmgDingDing()) ? "" : " OMG");
		return diff.isEmpty() ? "" : "钉钉号与" + diff.trim() + "不一致";
	}

	public List<EmpDto> findDingDingDiff(EmpDto empDto) {
		try {
			return dao.find("cms_emp", empDto).stream().filter(e -> !Objects.equals(e.getDingDing(), e.getOmgDingDing()))
					.collect(Collectors.toList());
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
