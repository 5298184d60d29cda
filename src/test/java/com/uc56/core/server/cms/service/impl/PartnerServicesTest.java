package com.uc56.core.server.cms.service.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.dto.result.ResultDto;
import com.uc56.core.dto.wbms.AccountDto;
import com.uc56.core.entity.cms.*;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class PartnerServicesTest extends CmsTestBase {

	private IPartnerService ps = service(IPartnerService.class);

	public PartnerServicesTest() throws Exception {
	}

	private static PartnerDto p(String id, String name, Integer type, Integer org) {
		PartnerDto p = new PartnerDto();
		p.setId(id);
		p.setPartnerName(name);
		p.setPartnerType(type);
		p.setOrgId(org);
		return p;
	}

	private static GpCustomerDto gp(String no, Integer status) {
		GpCustomerDto g = new GpCustomerDto();
		g.setCustomerNo(no);
		g.setStatus(status);
		return g;
	}

	@Test
	public void customers() throws Exception {
		String a = ps.createPartner(p(null, "i8c", null, null)), b = ps.createPartner(p(null, "i8c", null, null));
		assertEquals(Integer.valueOf(1), ps.findPartnerById(a).getPartnerType());
		assertTrue(ps.findAllPartner().stream().anyMatch(x -> x.getId().equals(a)));
		assertEquals(Integer.valueOf(1), ps.updatePartner(p(a, "i8c2", null, null)));
		assertEquals(a, ps.findPartnerByCondition(p(null, "i8c2", null, null)).get(0).getId());
		sql("insert into cms_account (partner_id) values (?)", b);
		ResultDto<PartnerDto> r = ps.deletePartner(asList(p(a, null, null, null), p(b, null, null, null)));
		assertFalse(r.isSuccess());
		assertEquals(b, r.getDataList().get(0).getId());
		assertNull(ps.findPartnerById(a));
		assertNotNull(ps.findPartnerById(b));
	}

	@Test
	public void accountsAndBalance() throws Exception {
		String a = ps.createPartner(p(null, "i8ab", 1, 8802)), b = ps.createPartner(p(null, "i8ab", 1, 8802));
		sql("insert into cms_account (partner_id, balance, status) values (?, 3, 1), (?, 4, 1), (?, 9, 0), (?, 9, 0)", a, a, a, b);
		assertEquals(2, ps.findPartner(a).getAccountList().size());
		List<AccountDto> all = ps.findPartnerInfoById(a).getAccountList();
		assertEquals(3, all.size());
		PartnerDto q = p(a, null, null, null);
		q.setAccountInfoId(all.get(2).getId());
		assertEquals(Integer.valueOf(0), ps.findPartnerByIdAndType(q).getAccountList().get(0).getStatus());
		AccountDto c = new AccountDto();
		c.setPartnerId(b);
		assertEquals(b, ps.findByAccountCondition(c).get(0).getId());
		List<PartnerDto> rich = ps.findBalanceEnablePartner(p(null, null, null, 8802));
		assertEquals(1, rich.size());
		assertEquals(0, new BigDecimal(7).compareTo(rich.get(0).getBalance()));
	}

	@Test
	public void contacts() throws Exception {
		sql("insert into cms_contact (partner_id, contact_name) values ('i8ct', 'x'), ('i8ct', 'y')");
		ContactDto c = new ContactDto();
		c.setPartnerId("i8ct");
		assertEquals(2, ps.findPartnerContactByCondition(c).size());
	}

	@Test
	public void gpCustomers() throws Exception {
		PartnerDto p = p(null, "i8gp", null, null);
		String id = ps.createPartner(p);
		p.setId(id);
		p.setGpCustomerList(asList(gp("g1", 1), gp("g2", 0), gp("g3", 1)));
		assertEquals(Integer.valueOf(3), ps.createGpCustomerBankAccount(p));
		assertEquals(2, ps.findGpCustomerBankAccountByPartnerId(id).getGpCustomerList().size());
		assertEquals(3, ps.findAllGpCustomerBankAccountByPartnerId(id).getGpCustomerList().size());
		GpCustomerDto g = gp("g1", null);
		g.setAuditStatus(2);
		p.setGpCustomerList(asList(g));
		assertEquals(Integer.valueOf(1), ps.updateGpCustomerBankAccount(p));
		GpCustomerPk pk = new GpCustomerPk();
		pk.setPartnerId(id);
		pk.setCustomerNo("g1");
		assertEquals(Integer.valueOf(2), ps.findGpCustomerById(pk).getAuditStatus());
		g.setAuditStatus(3);
		p.setStatus(0);
		assertEquals(Integer.valueOf(1), ps.updateGpCustomerByGpReturnAudit(asList(p)));
		PartnerDto back = ps.findPartnerByGpReturnCondition(p(id, null, null, null)).get(0);
		assertEquals(Integer.valueOf(0), back.getStatus());
		assertEquals(Integer.valueOf(3), back.getGpCustomerList().get(0).getAuditStatus());
		assertEquals(Integer.valueOf(1), ps.deleteGpCustomerBankAccount(asList(p)));
		assertEquals(Integer.valueOf(2), ps.deleteGpCustomerBankAccount(asList(p(id, null, null, null))));
	}

	@Test
	public void companies() throws Exception {
		String id = ps.createCompany(p(null, "i8co", 1, null));
		assertEquals(1, ps.findCompanyByType(p(null, "i8co", null, null)).size());
		assertEquals(Integer.valueOf(1), ps.updateCompany(p(id, "i8co2", null, null)));
		assertEquals(Integer.valueOf(2), ps.findPartnerById(id).getPartnerType());
		assertEquals(Integer.valueOf(1), ps.deleteCompany(asList(p(id, null, null, null))));
	}

	@Test
	public void cooperations() throws Exception {
		String key = ps.createSecretKey();
		assertTrue(key.matches("[0-9a-f]{32}") && !key.equals(ps.createSecretKey()));
		String id = ps.createCooperation(p(null, "i8op", null, null));
		PartnerDto c = ps.findCooperationByCondition(p(id, null, null, null)).get(0);
		assertEquals(32, c.getSecretKey().length());
		c.setSecretKey("i8key");
		ps.updateCooperation(c);
		assertEquals("i8key", ps.findPartnerById(id).getSecretKey());
		assertTrue(ps.deleteCooperation(asList(c)).isSuccess());
		assertNull(ps.findPartnerById(id));
	}

	@Test
	public void agents() throws Exception {
		String a = ps.createPartner(p(null, "i8ag", 4, 8871));
		ps.createPartner(p(null, "i8ag", 4, 8872));
		ps.createPartner(p(null, "i8ag", 4, 8873));
		ps.createPartner(p(null, "i8ag", 1, 8871));
		assertEquals(a, ps.findAgentByOrgId(8871).get(0).getId());
		PartnerDto q = p(null, "i8ag", null, null);
		q.setOrgIdList(asList(8871, 8872));
		assertEquals(2, ps.findPartnerClient(q).size());
		PartnerDto u = p(a, null, null, null);
		u.setPassword("i8pw");
		u.setContractNo("i8k");
		ps.updatePartner(u);
		u.setPassword("i8pw2");
		ps.updatePasswordByPartnerId(a, u);
		assertEquals("i8pw2", ps.findPartnerById(a).getPassword());
		assertEquals("i8k", ps.findAgentContactCertifiByPartnerId(a).getContractNo());
	}

	@Test
	public void routeAndNameOrg() throws Exception {
		PartnerDto p = p(null, "i8rt", 1, 8881);
		p.setRouteCode("i8r");
		String id = ps.createPartner(p);
		assertEquals(id, ps.findPartnerByProductRel("i8r").get(0).getId());
		assertEquals(id, ps.findPartnerByPartnerNameAndOrg(p).get(0).getId());
		assertTrue(ps.findPartnerByPartnerNameAndOrg(p(null, "i8rt", null, 8882)).isEmpty());
	}

	@Test
	public void bigCustomers() throws Exception {
		PartnerDto g = p(null, "i8bg", 1, null), m = p(null, "i8bm", 1, null);
		g.setId(ps.createPartner(g));
		g.setGpCustomerList(asList(gp("i8b1", 1), gp("i8b2", 1)));
		ps.createGpCustomerBankAccount(g);
		m.setId(ps.createPartner(m));
		m.setCustomerNoList(asList("i8b1"));
		assertTrue(ps.updateBigCustomItem(m).isSuccess());
		assertEquals("i8b1", ps.findBigCustomListByCondition(p(m.getId(), null, null, null)).get(0).getGpCustomerList().get(0).getCustomerNo());
		String selected = "";
		for (PartnerDto i : ps.findBigCustomItemListByCondition(m)) {
			selected += i.getCustomerNo().startsWith("i8b") ? i.getCustomerNo() + i.getSelected() : "";
		}
		assertEquals("i8b11i8b20", selected);
	}

	@Test
	public void realName() throws Exception {
		PartnerDto p = p(null, "i8rn", 1, null);
		p.setRealNameStatus(8);
		String id = ps.createPartner(p);
		assertTrue(ps.findRealNameInfo().stream().anyMatch(x -> x.getId().equals(id)));
		assertEquals(1, ps.findRealNameInfoById(id).size());
		p.setId(id);
		p.setRealNamePushFlag(1);
		assertEquals(Integer.valueOf(1), ps.updateRealNamePushInfo(asList(p)));
		assertEquals(Integer.valueOf(1), ps.findPartnerByRealName(8).get(0).getRealNamePushFlag());
	}

	@Test
	public void bankAccounts() throws Exception {
		IBankAccountService bs = service(IBankAccountService.class);
		BankAccountDto b = new BankAccountDto();
		b.setAccountNo("i8n");
		b.setAccountType(1);
		b.setOrgId(8891);
		b.setPartnerId("i8bp");
		b.setCustomerCode("i8cc");
		BankAccountPk pk = bs.createBankAccount(b);
		b.setAuditStatus(1);
		b.setAgencyPwd("i8a");
		bs.updateBankAccountByAudit(asList(b));
		bs.updateBankAccountAgencyPwd(b);
		BankAccountDto e = new BankAccountDto();
		e.setCustomerCode("i8cc");
		e.setBankName("i8bk");
		assertEquals(Integer.valueOf(1), bs.updateBankAccountByBatchEdit(asList(e)));
		BankAccountDto f = bs.findBankAccountById(pk);
		assertEquals("1i8ai8bk", f.getAuditStatus() + f.getAgencyPwd() + f.getBankName());
		assertEquals(1, bs.findOrgBankAccount(b).size());
		assertEquals(1, bs.findPartnerBankAccount(b).size());
		assertEquals(Integer.valueOf(1), bs.deleteBankAccount(asList(b)));
		assertTrue(bs.findBankAccountByCondition(e).isEmpty());
	}

	@Test
	public void feeDistribution() throws Exception {
		IFeeDistributionService fs = service(IFeeDistributionService.class);
		FeeDistributionDto f = new FeeDistributionDto();
		f.setIdPeerSite(8801);
		f.setRatio(new BigDecimal("0.5"));
		fs.createFeeDistribution(f);
		f = fs.findFeeDistributionByPeerSite(8801);
		f.setFeeType(2);
		fs.updateFeeDistribution(f);
		assertEquals(Integer.valueOf(2), fs.findFeeDistributionById(f.getId()).getFeeType());
		assertEquals(1, fs.findFeeDistributionByCondition(f).size());
		assertEquals(Integer.valueOf(1), fs.deleteFeeDistribution(asList(f)));
	}
}
