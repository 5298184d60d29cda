package com.uc56.core.server.cms.service.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.dto.wbms.AccountDto;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class PartnerServicesTest extends CmsTestBase {

	private IPartnerService ps = service(IPartnerService.class);

	public PartnerServicesTest() throws Exception {
	}

	private static PartnerDto p(String id, String name, Integer type, Integer org) {
		var p = new PartnerDto();
		p.setId(id);
		p.setPartnerName(name);
		p.setPartnerType(type);
		p.setOrgId(org);
		return p;
	}

	private String mk(String name, Integer type, Integer org) throws Exception {
		return ps.createPartner(p(null, name, type, org));
	}

	private static GpCustomerDto gp(String no, Integer status) {
		var g = new GpCustomerDto();
		g.setCustomerNo(no);
		g.setStatus(status);
		return g;
	}

	@Test
	public void customers() throws Exception {
		String a = mk("i8c", null, null), b = mk("i8c", null, null);
		ps.updatePartner(p(a, "i8c2", null, null));
		assertEquals(a, ps.findPartnerByCondition(p(null, "i8c2", 1, null)).get(0).getId());
		sql("insert into cms_account (partner_id) values (?)", b);
		var r = ps.deletePartner(asList(p(a, null, null, null), p(b, null, null, null)));
		assertEquals(false + b, r.isSuccess() + r.getDataList().get(0).getId());
		assertNull(ps.findPartnerById(a));
	}

	@Test
	public void accountsAndBalance() throws Exception {
		String a = mk("i8ab", 1, 8802), b = mk("i8ab", 1, 8802);
		sql("insert into cms_account (partner_id, balance, status) values (?, 3, 1), (?, 4, 1), (?, 9, 0), (?, 9, 0)", a, a, a, b);
		assertEquals(2, ps.findPartner(a).getAccountList().size());
		var q = p(a, null, null, null);
		q.setAccountInfoId(ps.findPartnerInfoById(a).getAccountList().get(2).getId());
		assertEquals(0, (int) ps.findPartnerByIdAndType(q).getAccountList().get(0).getStatus());
		var c = new AccountDto();
		c.setPartnerId(b);
		assertEquals(b, ps.findByAccountCondition(c).get(0).getId());
		var rich = ps.findBalanceEnablePartner(p(null, null, null, 8802));
		assertEquals(a + 71, rich.get(0).getId() + rich.get(0).getBalance().intValue() + rich.size());
	}

	@Test
	public void contacts() throws Exception {
		sql("insert into cms_contact (partner_id, contact_name) values ('i8ct', 'x'), ('i8ct', 'y')");
		var c = new ContactDto();
		c.setPartnerId("i8ct");
		assertEquals(2, ps.findPartnerContactByCondition(c).size());
	}

	@Test
	public void gpCustomers() throws Exception {
		String id = mk("i8gp", null, null);
		var p = p(id, null, null, null);
		p.setGpCustomerList(asList(gp("g1", 1), gp("g2", 0), gp("g3", 1)));
		ps.createGpCustomerBankAccount(p);
		assertEquals(2, ps.findGpCustomerBankAccountByPartnerId(id).getGpCustomerList().size());
		assertEquals(3, ps.findAllGpCustomerBankAccountByPartnerId(id).getGpCustomerList().size());
		var g = gp("g1", 1);
		g.setBankName("i8bk");
		g.setPartnerId(id);
		p.setGpCustomerList(asList(g));
		ps.updateGpCustomerBankAccount(p);
		g.setAuditStatus(3);
		p.setStatus(0);
		ps.updateGpCustomerByGpReturnAudit(asList(p));
		assertEquals(g, ps.findPartnerByGpReturnCondition(p).get(0).getGpCustomerList().get(0));
		assertEquals(1, (int) ps.deleteGpCustomerBankAccount(asList(p)));
		assertEquals(2, (int) ps.deleteGpCustomerBankAccount(asList(p(id, null, null, null))));
	}

	@Test
	public void companies() throws Exception {
		String id = ps.createCompany(p(null, "i8co", 1, null));
		ps.updateCompany(p(id, "i8co2", null, null));
		assertEquals(id, ps.findCompanyByType(p(null, "i8co2", null, null)).get(0).getId());
		assertEquals(1, (int) ps.deleteCompany(asList(p(id, null, null, null))));
	}

	@Test
	public void cooperations() throws Exception {
		assertTrue(ps.createSecretKey().matches("[0-9a-f]{32}"));
		String id = ps.createCooperation(p(null, "i8op", null, null));
		var c = ps.findCooperationByCondition(p(id, null, null, null)).get(0);
		assertEquals(32, c.getSecretKey().length());
		c.setSecretKey("i8key");
		ps.updateCooperation(c);
		assertEquals("i8key", ps.findPartnerById(id).getSecretKey());
		assertTrue(ps.deleteCooperation(asList(c)).isSuccess());
	}

	@Test
	public void agents() throws Exception {
		String a = mk("i8ag", 4, 8871);
		mk("i8ag", 4, 8872);
		mk("i8ag", 4, 8873);
		mk("i8ag", 1, 8871);
		assertEquals(a, ps.findAgentByOrgId(8871).get(0).getId());
		var q = p(a, null, null, null);
		q.setContractNo("i8k");
		ps.updatePartner(q);
		q = p(null, "i8ag", null, null);
		q.setOrgIdList(asList(8871, 8872));
		assertEquals(2, ps.findPartnerClient(q).size());
		q.setPassword("i8pw");
		ps.updatePasswordByPartnerId(a, q);
		assertEquals("i8pw", ps.findPartnerById(a).getPassword());
		assertEquals("i8k", ps.findAgentContactCertifiByPartnerId(a).getContractNo());
	}

	@Test
	public void routeAndNameOrg() throws Exception {
		var p = p(null, "i8rt", 1, 8881);
		p.setRouteCode("i8r");
		String id = ps.createPartner(p);
		assertEquals(id, ps.findPartnerByProductRel("i8r").get(0).getId());
		assertEquals(id, ps.findPartnerByPartnerNameAndOrg(p).get(0).getId());
		assertTrue(ps.findPartnerByPartnerNameAndOrg(p(null, "i8rt", null, 8882)).isEmpty());
	}

	@Test
	public void bigCustomers() throws Exception {
		var g = p(mk("i8bg", 1, null), null, null, null);
		var m = p(mk("i8bm", 1, null), null, null, null);
		g.setGpCustomerList(asList(gp("i8b1", 1), gp("i8b2", 1)));
		ps.createGpCustomerBankAccount(g);
		m.setCustomerNoList(asList("i8b1"));
		assertTrue(ps.updateBigCustomItem(m).isSuccess());
		assertEquals("i8b1", ps.findBigCustomListByCondition(m).get(0).getGpCustomerList().get(0).getCustomerNo());
		String s = "";
		for (var i : ps.findBigCustomItemListByCondition(m)) {
			s += i.getCustomerNo().startsWith("i8b") ? i.getCustomerNo() + i.getSelected() : "";
		}
		assertEquals("i8b11i8b20", s);
	}

	@Test
	public void realName() throws Exception {
		var p = p(null, "i8rn", 1, null);
		p.setRealNameStatus(8);
		p.setId(ps.createPartner(p));
		assertTrue(ps.findRealNameInfo().contains(ps.findRealNameInfoById(p.getId()).get(0)));
		p.setRealNamePushFlag(1);
		ps.updateRealNamePushInfo(asList(p));
		assertEquals(1, (int) ps.findPartnerByRealName(8).get(0).getRealNamePushFlag());
	}

	@Test
	public void bankAccounts() throws Exception {
		var bs = service(IBankAccountService.class);
		var b = new BankAccountDto();
		b.setAccountNo("i8n");
		b.setAccountType(1);
		b.setCustomerCode("i8cc");
		var pk = bs.createBankAccount(b);
		b.setAuditStatus(1);
		b.setAgencyPwd("i8a");
		bs.updateBankAccountByAudit(asList(b));
		bs.updateBankAccountAgencyPwd(b);
		var e = new BankAccountDto();
		e.setCustomerCode("i8cc");
		e.setBankName("i8bk");
		bs.updateBankAccountByBatchEdit(asList(e));
		b.setBankName("i8bk");
		b.setStatus(1);
		assertEquals(b, bs.findBankAccountById(pk));
		assertEquals(1, (int) bs.deleteBankAccount(asList(b)));
		assertTrue(bs.findBankAccountByCondition(e).isEmpty());
	}

	@Test
	public void feeDistribution() throws Exception {
		var fs = service(IFeeDistributionService.class);
		var f = new FeeDistributionDto();
		f.setIdPeerSite(8801);
		fs.createFeeDistribution(f);
		f = fs.findFeeDistributionByPeerSite(8801);
		f.setFeeType(2);
		fs.updateFeeDistribution(f);
		assertEquals(f, fs.findFeeDistributionById(f.getId()));
		assertEquals(1, fs.findFeeDistributionByCondition(f).size());
		assertEquals(1, (int) fs.deleteFeeDistribution(asList(f)));
	}
}
