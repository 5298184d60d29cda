package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.EmpDto;

import java.util.List;

/**
 * checkOmgDingDing returns a String result and declares Exception. findDingDingDiff returns the
 * differing employees as a list and declares no checked exception.
 */
public interface IEmpOmgService {
	/**
	 * 检查用戶钉钉号<br/>
	 * 1. 跟QK比较差异<br/>
	 * 2. 跟OMG比较是否需要一致<br/>
	 * @param empDto
	 * @return
	 * @throws Exception
	 */
	public String checkOmgDingDing(EmpDto empDto) throws Exception;
	
	/**
	 * OMG与QK的用戶钉钉差异<br/>
	 * @param empDto
	 * @return
	 */
	public List<EmpDto> findDingDingDiff(EmpDto empDto);
}
