package com.uc56.core.server.cms.service.impl;

import java.util.List;

import com.uc56.core.dto.cms.BankAccountDto;
import com.uc56.core.entity.cms.BankAccountPk;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.IBankAccountService;

public class BankAccountServiceImpl implements IBankAccountService {

	private static final String T = "cms_bank_account";
	private static final String PK = " where account_no = ? and account_type = ?";

	private BaseDao dao;

	public BankAccountServiceImpl(BaseDao dao) {
		this.dao = dao;
	}

	public BankAccountPk createBankAccount(BankAccountDto dto) throws Exception {
		dao.insert(T, dto);
		BankAccountPk pk = new BankAccountPk();
		pk.setAccountNo(dto.getAccountNo());
		pk.setAccountType(dto.getAccountType());
		return pk;
	}

	public List<BankAccountDto> findBankAccountByCondition(BankAccountDto dto) throws Exception {
		return dao.find(T, dto);
	}

	public Integer updateBankAccountById(BankAccountDto dto) throws Exception {
		return dao.update(T, dto, "accountNo", "accountType");
	}

	public Integer updateBankAccountByAudit(List<BankAccountDto> list) throws Exception {
		return dao.each(list, b -> set("audit_status", b.getAuditStatus(), b));
	}

	public BankAccountDto findBankAccountById(BankAccountPk pk) throws Exception {
		return dao.one(BankAccountDto.class, "select * from " + T + PK, pk.getAccountNo(), pk.getAccountType());
	}

	public Integer deleteBankAccount(List<BankAccountDto> list) throws Exception {
		return dao.each(list, b -> dao.execute("delete from " + T + PK, b.getAccountNo(), b.getAccountType()));
	}

	public List<BankAccountDto> findOrgBankAccount(BankAccountDto dto) throws Exception {
		return dao.list(BankAccountDto.class, "select * from " + T + " where org_id = ? and account_type = ?",
				dto.getOrgId(), dto.getAccountType());
	}

	public List<BankAccountDto> findPartnerBankAccount(BankAccountDto dto) throws Exception {
		return dao.list(BankAccountDto.class, "select * from " + T + " where partner_id = ? and account_type = ?",
				dto.getPartnerId(), dto.getAccountType());
	}

	public Integer updateBankAccountAgencyPwd(BankAccountDto dto) throws Exception {
		return set("agency_pwd", dto.getAgencyPwd(), dto);
	}

	public Integer updateBankAccountByBatchEdit(List<BankAccountDto> list) throws Exception {
		return dao.each(list, b -> dao.update(T, b, "customerCode"));
	}

	private Integer set(String column, Object value, BankAccountDto b) throws Exception {
		return dao.execute("update " + T + " set " + column + " = ?" + PK, value, b.getAccountNo(), b.getAccountType());
	}
}
