/*
 * Reads and writes cms_bank_account rows, each identified by the pair account_no and account_type.
 * The PK fragment supplies that pair for single-row reads, deletes and the column updates done by
 * set().
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.entity.cms.BankAccountPk;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class BankAccountServiceImpl implements IBankAccountService {

	private static final String TABLE = "cms_bank_account";
	private static final String PK = " where account_no = ? and account_type = ?";

	private BaseDao dao;

	/**
	 * The key returned is taken from the DTO's own fields, not from the insert result.
	 */
	public BankAccountPk createBankAccount(BankAccountDto dto) {
		dao.insert(TABLE, dto);
		return new BankAccountPk(dto.getAccountNo(), dto.getAccountType());
	}

	public List<BankAccountDto> findBankAccountByCondition(BankAccountDto dto) {
		return dao.find(TABLE, dto);
	}

	public Integer updateBankAccountById(BankAccountDto dto) {
		// The key columns are named by DTO property, as dao.update expects elsewhere, and both
		// must be set.
		return dao.update(TABLE, dto, "accountNo", "accountType");
	}

	/**
	 * Writes only audit_status, one account at a time, keyed by each account's number and type.
	 */
	public Integer updateBankAccountByAudit(List<BankAccountDto> list) {
		return dao.each(list, b -> set("audit_status", b.getAuditStatus(), b));
	}

	public BankAccountDto findBankAccountById(BankAccountPk pk) {
		return dao.one(BankAccountDto.class, "select * from " + TABLE + PK, pk.getAccountNo(), pk.getAccountType());
	}

	public Integer deleteBankAccount(List<BankAccountDto> list) {
		return dao.each(list, b -> dao.execute("delete from " + TABLE + PK, b.getAccountNo(), b.getAccountType()));
	}

	public List<BankAccountDto> findOrgBankAccount(BankAccountDto dto) {
		return dao.list(BankAccountDto.class, "select * from " + TABLE + " where org_id = ? and account_type = ?",
				dto.getOrgId(), dto.getAccountType());
	}

	public List<BankAccountDto> findPartnerBankAccount(BankAccountDto dto) {
		return dao.list(BankAccountDto.class, "select * from " + TABLE + " where partner_id = ? and account_type = ?",
				dto.getPartnerId(), dto.getAccountType());
	}

	public Integer updateBankAccountAgencyPwd(BankAccountDto dto) {
		return set("agency_pwd", dto.getAgencyPwd(), dto);
	}

	public Integer updateBankAccountByBatchEdit(List<BankAccountDto> list) {
		// Rows are matched on customerCode rather than on the account key.
		return dao.each(list, b -> dao.update(TABLE, b, "customerCode"));
	}

	/**
	 * column is pasted into the SQL text rather than bound, so it must be a fixed column name, as
	 * in both callers. value and the key pair are bound in order.
	 */
	private Integer set(String column, Object value, BankAccountDto b) {
		return dao.execute("update " + TABLE + " set " + column + " = ?" + PK, value, b.getAccountNo(), b.getAccountType());
	}
}
