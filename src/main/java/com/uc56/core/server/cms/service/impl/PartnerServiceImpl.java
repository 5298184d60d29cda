package com.uc56.core.server.cms.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.uc56.core.dto.cms.ContactDto;
import com.uc56.core.dto.cms.GpCustomerDto;
import com.uc56.core.dto.cms.PartnerDto;
import com.uc56.core.dto.result.ResultDto;
import com.uc56.core.dto.wbms.AccountDto;
import com.uc56.core.entity.cms.GpCustomerPk;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.IPartnerService;

public class PartnerServiceImpl implements IPartnerService {

	private static final String P = "cms_partner";
	private static final String GP = "select * from cms_gp_customer where partner_id = ?";

	private BaseDao dao;

	public PartnerServiceImpl(BaseDao dao) {
		this.dao = dao;
	}

	public List<PartnerDto> findAllPartner() throws Exception {
		return where("partner_type = 1");
	}

	public PartnerDto findPartnerById(String id) throws Exception {
		return dao.one(PartnerDto.class, "select * from cms_partner where id = ?", id);
	}

	public String createPartner(PartnerDto partnerDto) throws Exception {
		return create(partnerDto, partnerDto.getPartnerType() == null ? 1 : partnerDto.getPartnerType());
	}

	public Integer updatePartner(PartnerDto partnerDto) throws Exception {
		return dao.update(P, partnerDto, "id");
	}

	public ResultDto<PartnerDto> deletePartner(List<PartnerDto> partners) throws Exception {
		List<PartnerDto> kept = new ArrayList<>();
		for (PartnerDto p : partners) {
			if (dao.one(Integer.class, "select count(*) from cms_account where partner_id = ?", p.getId()) > 0) {
				kept.add(p);
			} else {
				dao.execute("delete from cms_partner where id = ?", p.getId());
			}
		}
		return result(kept.isEmpty() ? null : "partner has accounts", kept);
	}

	public List<PartnerDto> findPartnerByCondition(PartnerDto partnerDto) throws Exception {
		return dao.find(P, partnerDto);
	}

	public List<ContactDto> findPartnerContactByCondition(ContactDto recConsignDes) throws Exception {
		return dao.find("cms_contact", recConsignDes);
	}

	public PartnerDto findPartner(String partnerId) throws Exception {
		return withAccounts(partnerId, " and status = 1", partnerId);
	}

	public List<PartnerDto> findPartnerByGpReturnCondition(PartnerDto partnerDto) throws Exception {
		return withGp(partnerDto, GP);
	}

	public Integer updateGpCustomerByGpReturnAudit(List<PartnerDto> partnerList) throws Exception {
		int n = 0;
		for (PartnerDto p : partnerList) {
			for (GpCustomerDto g : gps(p)) {
				dao.execute("update cms_gp_customer set audit_status = ? where partner_id = ? and customer_no = ?",
						g.getAuditStatus(), p.getId(), g.getCustomerNo());
			}
			n += dao.execute("update cms_partner set status = coalesce(?, status) where id = ?", p.getStatus(), p.getId());
		}
		return n;
	}

	public Integer createGpCustomerBankAccount(PartnerDto partnerDto) throws Exception {
		for (GpCustomerDto g : gps(partnerDto)) {
			g.setPartnerId(partnerDto.getId());
			dao.insert("cms_gp_customer", g);
		}
		return gps(partnerDto).size();
	}

	public Integer updateGpCustomerBankAccount(PartnerDto partnerDto) throws Exception {
		int n = 0;
		for (GpCustomerDto g : gps(partnerDto)) {
			g.setPartnerId(partnerDto.getId());
			n += dao.update("cms_gp_customer", g, "partnerId", "customerNo");
		}
		return n;
	}

	public Integer deleteGpCustomerBankAccount(List<PartnerDto> partner) throws Exception {
		int n = 0;
		for (PartnerDto p : partner) {
			if (gps(p).isEmpty()) {
				n += dao.execute("delete from cms_gp_customer where partner_id = ?", p.getId());
			}
			for (GpCustomerDto g : gps(p)) {
				n += dao.execute("delete from cms_gp_customer where partner_id = ? and customer_no = ?", p.getId(), g.getCustomerNo());
			}
		}
		return n;
	}

	public PartnerDto findGpCustomerBankAccountByPartnerId(String partnerId) throws Exception {
		return gpOf(partnerId, GP + " and status = 1");
	}

	public GpCustomerDto findGpCustomerById(GpCustomerPk gpCustomerPk) throws Exception {
		return dao.one(GpCustomerDto.class, GP + " and customer_no = ?", gpCustomerPk.getPartnerId(), gpCustomerPk.getCustomerNo());
	}

	public PartnerDto findAllGpCustomerBankAccountByPartnerId(String partnerId) throws Exception {
		return gpOf(partnerId, GP);
	}

	public PartnerDto findPartnerByIdAndType(PartnerDto partner) throws Exception {
		return withAccounts(partner.getId(), " and id = ?", partner.getId(), partner.getAccountInfoId());
	}

	public List<PartnerDto> findCompanyByType(PartnerDto partnerDto) throws Exception {
		return ofType(partnerDto, 2);
	}

	public Integer updateCompany(PartnerDto partnerDto) throws Exception {
		return updatePartner(partnerDto);
	}

	public String createCompany(PartnerDto partnerDto) throws Exception {
		return create(partnerDto, 2);
	}

	public Integer deleteCompany(List<PartnerDto> partnerDtoList) throws Exception {
		int n = 0;
		for (PartnerDto p : partnerDtoList) {
			n += dao.execute("delete from cms_partner where id = ?", p.getId());
		}
		return n;
	}

	public PartnerDto findAgentContactCertifiByPartnerId(String partnerId) throws Exception {
		return dao.one(PartnerDto.class, "select id, contract_no, certificate_no from cms_partner where id = ?", partnerId);
	}

	public List<PartnerDto> findAgentByOrgId(Integer orgId) throws Exception {
		return where("partner_type = 4 and org_id = ?", orgId);
	}

	public List<PartnerDto> findCooperationByCondition(PartnerDto partnerDto) throws Exception {
		return ofType(partnerDto, 3);
	}

	public String createCooperation(PartnerDto partnerDto) throws Exception {
		if (partnerDto.getSecretKey() == null) {
			partnerDto.setSecretKey(createSecretKey());
		}
		return create(partnerDto, 3);
	}

	public Integer updateCooperation(PartnerDto partnerDto) throws Exception {
		return updatePartner(partnerDto);
	}

	public String createSecretKey() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public ResultDto<PartnerDto> deleteCooperation(List<PartnerDto> partnerDtos) {
		try {
			return deletePartner(partnerDtos);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public List<PartnerDto> findPartnerByProductRel(String routeCode) throws Exception {
		return where("route_code = ?", routeCode);
	}

	public List<PartnerDto> findPartnerByPartnerNameAndOrg(PartnerDto partnerDto) throws Exception {
		return where("partner_name = ? and org_id = ?", partnerDto.getPartnerName(), partnerDto.getOrgId());
	}

	public List<PartnerDto> findByAccountCondition(AccountDto accountDto) throws Exception {
		List<PartnerDto> partners = new ArrayList<>();
		for (AccountDto a : dao.find("cms_account", accountDto)) {
			if (partners.stream().noneMatch(p -> p.getId().equals(a.getPartnerId()))) {
				partners.add(findPartnerById(a.getPartnerId()));
			}
		}
		return partners;
	}

	public List<PartnerDto> findPartnerClient(PartnerDto partnerDto) throws Exception {
		List<Integer> orgs = partnerDto.getOrgIdList();
		List<PartnerDto> agents = ofType(partnerDto, 4);
		agents.removeIf(p -> orgs != null && !orgs.contains(p.getOrgId()));
		return agents;
	}

	public void updatePasswordByPartnerId(String partnerId, PartnerDto partnerDto) throws Exception {
		dao.execute("update cms_partner set password = ? where id = ?", partnerDto.getPassword(), partnerId);
	}

	public List<PartnerDto> findBigCustomListByCondition(PartnerDto partnerDto) throws Exception {
		return withGp(partnerDto, "select g.* from cms_gp_customer g join cms_big_custom_item b on b.customer_no = g.customer_no"
				+ " where b.partner_id = ? order by g.customer_no");
	}

	public List<PartnerDto> findBigCustomItemListByCondition(PartnerDto partnerDto) throws Exception {
		return dao.list(PartnerDto.class, "select g.partner_id id, g.customer_no, g.customer_name partner_name, case when exists"
				+ " (select 1 from cms_big_custom_item b where b.partner_id = ? and b.customer_no = g.customer_no) then 1 else 0 end selected"
				+ " from cms_gp_customer g order by g.customer_no", partnerDto.getId());
	}

	public ResultDto<PartnerDto> updateBigCustomItem(PartnerDto partnerDto) throws Exception {
		dao.execute("delete from cms_big_custom_item where partner_id = ?", partnerDto.getId());
		if (partnerDto.getCustomerNoList() != null) {
			for (String no : partnerDto.getCustomerNoList()) {
				dao.execute("insert into cms_big_custom_item (partner_id, customer_no) values (?, ?)", partnerDto.getId(), no);
			}
		}
		return result(null, new ArrayList<>(List.of(partnerDto)));
	}

	public List<PartnerDto> findBalanceEnablePartner(PartnerDto partnerDto) throws Exception {
		List<PartnerDto> partners = new ArrayList<>();
		for (PartnerDto p : dao.find(P, partnerDto)) {
			p.setBalance(dao.one(BigDecimal.class, "select coalesce(sum(balance), 0) from cms_account where partner_id = ? and status = 1", p.getId()));
			if (p.getBalance().signum() > 0) {
				partners.add(p);
			}
		}
		return partners;
	}

	public PartnerDto findPartnerInfoById(String partnerId) throws Exception {
		return withAccounts(partnerId, "", partnerId);
	}

	public List<PartnerDto> findRealNameInfo() throws Exception {
		return where("real_name_status is not null");
	}

	public List<PartnerDto> findRealNameInfoById(String partnerId) throws Exception {
		return where("id = ?", partnerId);
	}

	public Integer updateRealNamePushInfo(List<PartnerDto> partnerList) throws Exception {
		int n = 0;
		for (PartnerDto p : partnerList) {
			n += dao.execute("update cms_partner set real_name_push_flag = ? where id = ?", p.getRealNamePushFlag(), p.getId());
		}
		return n;
	}

	public List<PartnerDto> findPartnerByRealName(Integer realNameStatus) throws Exception {
		return where("real_name_status = ?", realNameStatus);
	}

	private List<PartnerDto> where(String condition, Object... args) throws Exception {
		return dao.list(PartnerDto.class, "select * from cms_partner where " + condition + " order by id", args);
	}

	private List<PartnerDto> ofType(PartnerDto condition, int type) throws Exception {
		condition.setPartnerType(type);
		return dao.find(P, condition);
	}

	private String create(PartnerDto partnerDto, Integer type) throws Exception {
		partnerDto.setId(createSecretKey());
		partnerDto.setPartnerType(type);
		dao.insert(P, partnerDto);
		return partnerDto.getId();
	}

	private PartnerDto withAccounts(String partnerId, String and, Object... args) throws Exception {
		PartnerDto p = findPartnerById(partnerId);
		if (p != null) {
			p.setAccountList(dao.list(AccountDto.class, "select * from cms_account where partner_id = ?" + and + " order by id", args));
		}
		return p;
	}

	private List<PartnerDto> withGp(PartnerDto condition, String sql) throws Exception {
		List<PartnerDto> partners = dao.find(P, condition);
		for (PartnerDto p : partners) {
			p.setGpCustomerList(dao.list(GpCustomerDto.class, sql, p.getId()));
		}
		return partners;
	}

	private PartnerDto gpOf(String partnerId, String sql) throws Exception {
		PartnerDto condition = new PartnerDto();
		condition.setId(partnerId);
		List<PartnerDto> partners = withGp(condition, sql);
		return partners.isEmpty() ? null : partners.get(0);
	}

	private static List<GpCustomerDto> gps(PartnerDto p) {
		return p.getGpCustomerList() == null ? new ArrayList<>() : p.getGpCustomerList();
	}

	private static ResultDto<PartnerDto> result(String message, List<PartnerDto> dataList) {
		ResultDto<PartnerDto> result = new ResultDto<>();
		result.setSuccess(message == null);
		result.setMessage(message);
		result.setDataList(dataList);
		return result;
	}
}
