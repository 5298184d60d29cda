/*
 * JUnit tests for the partner service plus the bank account and fee distribution services, with
 * raw sql inserting account and contact rows that the services then read. The create helper saves
 * a partner, attaches one GP customer whose customer number equals the partner name, and passes
 * the partner to createGpCustomerBankAccount. Tests then assert on the list, count or field that
 * the matching find, delete or update call returns.
 */
package com.uc56.core.server.cms.service.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class PartnerServicesTest extends CmsTestBase {

	IPartnerService partners = service(IPartnerService.class);

	// with a GP customer of its name
	PartnerDto create(String name, Integer type, Integer orgId) throws Exception {
		var partner = new PartnerDto();
		partner.setPartnerName(name);
		partner.setPartnerType(type);
		partner.setOrgId(orgId);
		// The id is set before the GP customer list is attached, so later calls see both the
		// stored id and the customer.
		partner.setId(partners.createPartner(partner));
		partner.setGpCustomerList(asList(new GpCustomerDto()));
		partner.getGpCustomerList().get(0).setCustomerNo(name);
		partners.createGpCustomerBankAccount(partner);
		return partner;
	}

	@Test
	public void customers() throws Exception {
		// Both partners share the name "ptc"; only the owner gets an account row below.
		PartnerDto plain = create("ptc", null, null), owner = create("ptc", null, null);
		sql("insert into cms_account (partner_id) values (?)", owner.getId());
		// The result data list is expected to hold just the partner with an account, compared
		// through PartnerDto equals.
		assertEquals(asList(owner), partners.deletePartner(asList(plain, owner)).getDataList());
	}

	@Test
	public void accounts() throws Exception {
		var partner = create("ptab", 1, null);
		// Balance 3 has status 1 and balance 9 has status 0; only the status 1 row, balance 3, is
		// expected back.
		sql("insert into cms_account (partner_id, balance, status) values (?, 3, 1), (?, 9, 0)", partner.getId(), partner.getId());
		assertEquals(3, partners.findBalanceEnablePartner(partner).get(0).getBalance().intValue());
	}

	@Test
	public void contacts() throws Exception {
		sql("insert into cms_contact (partner_id) values ('ptct')");
		var contact = new ContactDto();
		contact.setPartnerId("ptct");
		assertEquals(1, partners.findPartnerContactByCondition(contact).size());
	}

	@Test
	public void gpCustomers() throws Exception {
		var partner = create("ptgp", null, null);
		partner.getGpCustomerList().get(0).setAuditStatus(3);
		partners.updateGpCustomerByGpReturnAudit(asList(partner));
		// Audit status 3 set on the helper's GP customer must read back through the GP return
		// lookup.
		assertEquals(3, (int) partners.findPartnerByGpReturnCondition(partner).get(0).getGpCustomerList().get(0).getAuditStatus());
	}

	@Test
	public void companies() throws Exception {
		var company = new PartnerDto();
		company.setId(partners.createCompany(company));
		assertEquals(company.getId(), partners.findCompanyByType(company).get(0).getId());
	}

	@Test
	public void cooperations() throws Exception {
		var cooperation = new PartnerDto();
		cooperation.setId(partners.createCooperation(cooperation));
		// Creating a cooperation gives it a 32-character secret key.
		assertEquals(32, partners.findCooperationByCondition(cooperation).get(0).getSecretKey().length());
	}

	@Test
	public void agents() throws Exception {
		create("ptag", 4, 8871);
		create("ptag", 4, 8873);
		var search = new PartnerDto();
		search.setOrgIdList(asList(8871, 8872));
		// Type 4 partners sit in orgs 8871 and 8873; the search list 8871 and 8872 matches only
		// the first, so one result.
		assertEquals(1, partners.findPartnerClient(search).size());
	}

	@Test
	public void nameAndOrg() throws Exception {
		var partner = create("ptrt", 1, 8881);
		assertEquals(partner.getId(), partners.findPartnerByPartnerNameAndOrg(partner).get(0).getId());
	}

	@Test
	public void bigCustomers() throws Exception {
		var partner = create("ptbg", null, null);
		// The list holds the helper's customer number, so the big customer update links exactly
		// one GP customer.
		partner.setCustomerNoList(asList("ptbg"));
		partners.updateBigCustomItem(partner);
		assertEquals(1, partners.findBigCustomListByCondition(partner).get(0).getGpCustomerList().size());
	}

	@Test
	public void realName() throws Exception {
		var partner = create("ptrn", null, null);
		partner.setRealNamePushFlag(1);
		partners.updateRealNamePushInfo(asList(partner));
		// Push flag 1 saved through the list update reads back from findRealNameInfoById.
		assertEquals(1, (int) partners.findRealNameInfoById(partner.getId()).get(0).getRealNamePushFlag());
	}

	@Test
	public void bankAccounts() throws Exception {
		var banks = service(IBankAccountService.class);
		var account = new BankAccountDto();
		account.setAccountNo("ptn");
		account.setAccountType(1);
		// Round trip of a bank account: the created id must return the same account number.
		assertEquals("ptn", banks.findBankAccountById(banks.createBankAccount(account)).getAccountNo());
	}

	@Test
	public void fees() throws Exception {
		var fees = service(IFeeDistributionService.class);
		var fee = new FeeDistributionDto();
		fee.setIdPeerSite(8801);
		fees.createFeeDistribution(fee);
		// The fee distribution is looked up by its peer site 8801, not by id.
		assertNotNull(fees.findFeeDistributionByPeerSite(8801));
	}
}
