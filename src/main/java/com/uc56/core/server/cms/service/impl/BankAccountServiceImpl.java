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

	public BankAccountPk createBankAccount(BankAccountDto bankAccountDto) throws Exception {
		dao.insert(T, bankAccountDto);
		BankAccountPk pk = new BankAccountPk();
		pk.setAccountNo(bankAccountDto.getAccountNo());
		pk.setAccountType(bankAccountDto.getAccountType());
		return pk;
	}

	public List<BankAccountDto> findBankAccountByCondition(BankAccountDto bankAccountDto) throws Exception {
		return dao.find(T, bankAccountDto);
	}

	public Integer updateBankAccountById(BankAccountDto bankAccountDto) throws Exception {
		return dao.update(T, bankAccountDto, "accountNo", "accountType");
	}

	public Integer updateBankAccountByAudit(List<BankAccountDto> bankAccountDtoList) throws Exception {
		int n = 0;
		for (BankAccountDto b : bankAccountDtoList) {
			n += set("audit_status", b.getAuditStatus(), b);
		}
		return n;
	}

	public BankAccountDto findBankAccountById(BankAccountPk bankAccountId) throws Exception {
		return dao.one(BankAccountDto.class, "select * from " + T + PK, bankAccountId.getAccountNo(), bankAccountId.getAccountType());
	}

	public Integer deleteBankAccount(List<BankAccountDto> bankAccountDtoList) throws Exception {
		int n = 0;
		for (BankAccountDto b : bankAccountDtoList) {
			n += dao.execute("delete from " + T + PK, b.getAccountNo(), b.getAccountType());
		}
		return n;
	}

	public List<BankAccountDto> findOrgBankAccount(BankAccountDto bankAccountDto) throws Exception {
		return dao.list(BankAccountDto.class, "select * from cms_bank_account where org_id = ? and account_type = ?",
				bankAccountDto.getOrgId(), bankAccountDto.getAccountType());
	}

	public List<BankAccountDto> findPartnerBankAccount(BankAccountDto bankAccountDto) throws Exception {
		return dao.list(BankAccountDto.class, "select * from cms_bank_account where partner_id = ? and account_type = ?",
				bankAccountDto.getPartnerId(), bankAccountDto.getAccountType());
	}

	public Integer updateBankAccountAgencyPwd(BankAccountDto bankAccountDto) throws Exception {
		return set("agency_pwd", bankAccountDto.getAgencyPwd(), bankAccountDto);
	}

	public Integer updateBankAccountByBatchEdit(List<BankAccountDto> bankAccountDtoList) throws Exception {
		int n = 0;
		for (BankAccountDto b : bankAccountDtoList) {
			n += dao.update(T, b, "customerCode");
		}
		return n;
	}

	private Integer set(String column, Object value, BankAccountDto b) throws Exception {
		return dao.execute("update " + T + " set " + column + " = ?" + PK, value, b.getAccountNo(), b.getAccountType());
	}
}
