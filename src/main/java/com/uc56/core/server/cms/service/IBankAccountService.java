package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.BankAccountDto;
import com.uc56.core.entity.cms.BankAccountPk;

import java.util.List;

/**
 * Bank accounts are keyed by the composite BankAccountPk: createBankAccount returns it and
 * findBankAccountById takes it. Updates, audits, batch edits and deletes take DTOs and return an
 * Integer. The org and partner lookups take a whole BankAccountDto as the condition, with account
 * type among the criteria per their docs.
 */
public interface IBankAccountService {

	/**
	 * 创建银行账号信息
	 * @param bankAccountDto
	 * @return
	 * @throws Exception
	 */
	public BankAccountPk createBankAccount(BankAccountDto bankAccountDto) throws Exception;

	/**
	 * 根据条件查询银行账号信息
	 * @param bankAccountDto
	 * @return
	 * @throws Exception
	 */
	public List<BankAccountDto> findBankAccountByCondition(BankAccountDto bankAccountDto) throws Exception;

	/**
	 * 根据id来更新银行账号信息
	 * @param bankAccountDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateBankAccountById(BankAccountDto bankAccountDto) throws Exception;


	/**
	 * 根据id来审核银行账号信息
	 * @param bankAccountDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer updateBankAccountByAudit(List<BankAccountDto> bankAccountDtoList) throws Exception;

	/**
	 * 根据联合主键查询银行账号信息
	 * @param bankAccountId
	 * @return
	 * @throws Exception
	 */
	public BankAccountDto findBankAccountById(BankAccountPk bankAccountId) throws Exception;

	/**
	 * 根据id来删除银行账号信息
	 * @param bankAccountDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer deleteBankAccount(List<BankAccountDto> bankAccountDtoList) throws Exception;

	/**
	 * 根据机构id和账号类型来查询机构已有的账号信息
	 * @param bankAccountDto
	 * @return
	 * @throws Exception
	 */
	public List<BankAccountDto> findOrgBankAccount(BankAccountDto bankAccountDto) throws Exception;
	
	/**
	 * 根据合作商和账号类型来查询合作商已有的账号信息
	 * @param bankAccountDto
	 * @return
	 * @throws Exception
	 */
	public List<BankAccountDto> findPartnerBankAccount(BankAccountDto bankAccountDto) throws Exception;
	
	/**
	 * 根据联合主键修改代理商串码查询相应的银行账号信息
	 * @param bankAccountDto
	 * @return
	 * @throws Exception
	 */
	public Integer updateBankAccountAgencyPwd(BankAccountDto bankAccountDto) throws Exception;
	
	/**
	 * 根据客户编号更改银行账号信息
	 * @param bankAccountDtoList
	 * @return
	 * @throws Exception
	 */
	public Integer updateBankAccountByBatchEdit(List<BankAccountDto> bankAccountDtoList) throws Exception;


}
