/*
 * Finds, saves and deletes extra-fee rows in cms_rec_extra_fee through BaseDao, with each method a
 * single DAO call.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class RecExtraFeeServiceImpl implements IRecExtraFeeService {

	private BaseDao dao;

	public List<RecExtraFeeDto> findRecExtraFeeByCondition(RecExtraFeeDto recExtraFee) {
		return dao.find("cms_rec_extra_fee", recExtraFee);
	}

	public Integer updateRecExtraFee(List<RecExtraFeeDto> recExtraFeeDtoList) {
		// Each DTO is passed to save on its own. The tests save the same unsaved DTO twice and
		// then expect two rows to be deleted.
		return dao.each(recExtraFeeDtoList, r -> dao.save("cms_rec_extra_fee", r));
	}

	public Integer deleteRecExtraFee(List<RecExtraFeeDto> recExtraFeeDtoList) {
		return dao.delete("cms_rec_extra_fee", recExtraFeeDtoList);
	}
}
