/*
 * Manages partners in cms_partner of several kinds told apart by partner_type: 1 is the default, 2
 * comes from createCompany, 3 from createCooperation, and 4 is queried as agents. It also handles
 * their accounts in cms_account, GP customer rows in cms_gp_customer and big-customer items.
 * create assigns each new partner a string id from createSecretKey. Lookups load the partner first
 * and then attach child lists through withAccounts or withGp; GP writes iterate the partner's
 * gpCustomerList, treating null as empty.
 */
package com.uc56.core.server.cms.service.impl;

import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.dto.result.ResultDto;
import com.uc56.core.dto.wbms.AccountDto;
import com.uc56.core.entity.cms.GpCustomerPk;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class PartnerServiceImpl implements IPartnerService {

	private static final String TABLE = "cms_partner";
	/**
	 * Prefix filtered on partner_id, to which callers append further "and" conditions.
	 */
	private static final String GP = "select * from cms_gp_customer where partner_id = ?";

	private BaseDao dao;

	public List<PartnerDto> findAllPartner() {
		return where("partner_type = 1");
	}

	public PartnerDto findPartnerById(String id) {
		return dao.byId(PartnerDto.class, TABLE, id);
	}

	public String createPartner(PartnerDto dto) {
		// Falls back to type 1 when no type is given.
		return create(dto, dto.getPartnerType() == null ? 1 : dto.getPartnerType());
	}

	public Integer updatePartner(PartnerDto dto) {
		return dao.update(TABLE, dto, "id");
	}

	public ResultDto<PartnerDto> deletePartner(List<PartnerDto> list) {
		List<PartnerDto> kept = new ArrayList<>();
		for (PartnerDto p : list) {
			// A partner is deleted only when no account refers to it, and a count of 0 puts it on
			// the kept list. The result reports success only when every partner was deleted, and
			// it returns the kept ones.
			if (dao.execute("delete from cms_partner p where id = ? and not exists (select 1 from cms_account where partner_id = p.id)", p.getId()) == 0) {
				kept.add(p);
			}
		}
		return new ResultDto<>(kept.isEmpty(), kept.isEmpty() ? null : "not deleted: has accounts", kept);
	}

	public List<PartnerDto> findPartnerByCondition(PartnerDto dto) {
		return dao.find(TABLE, dto);
	}

	public List<ContactDto> findPartnerContactByCondition(ContactDto dto) {
		return dao.find("cms_contact", dto);
	}

	public PartnerDto findPartner(String id) {
		// id is bound to partner_id, and only accounts with status 1 are attached.
		return withAccounts(id, " and status = 1", id);
	}

	public List<PartnerDto> findPartnerByGpReturnCondition(PartnerDto dto) {
		return withGp(dto, GP);
	}

	public Integer updateGpCustomerByGpReturnAudit(List<PartnerDto> list) {
		return dao.each(list, p -> {
			// For each partner, sets the audit status of each listed GP customer, then updates the
			// partner's status; coalesce keeps the stored status when none is given. The partner
			// update's count is the lambda's result.
			dao.each(gps(p), g -> dao.execute("update cms_gp_customer set audit_status = ? where partner_id = ? and customer_no = ?",
					g.getAuditStatus(), p.getId(), g.getCustomerNo()));
			return dao.execute("update cms_partner set status = coalesce(?, status) where id = ?", p.getStatus(), p.getId());
		});
	}

	public Integer createGpCustomerBankAccount(PartnerDto dto) {
		return dao.each(gps(dto), g -> {
			g.setPartnerId(dto.getId());
			dao.insert("cms_gp_customer", g);
			// Counts 1 per customer, whatever the insert returns.
			return 1;
		});
	}

	public Integer updateGpCustomerBankAccount(PartnerDto dto) {
		return dao.each(gps(dto), g -> {
			g.setPartnerId(dto.getId());
			// Rows are matched on the composite key of partnerId and customerNo.
			return dao.update("cms_gp_customer", g, "partnerId", "customerNo");
		});
	}

	public Integer deleteGpCustomerBankAccount(List<PartnerDto> list) {
		String sql = "delete from cms_gp_customer where partner_id = ?";
		// An empty customer list deletes all of the partner's GP rows; otherwise only the listed
		// customers are deleted.
		return dao.each(list, p -> gps(p).isEmpty() ? dao.execute(sql, p.getId())
				: dao.each(gps(p), g -> dao.execute(sql + " and customer_no = ?", p.getId(), g.getCustomerNo())));
	}

	public PartnerDto findGpCustomerBankAccountByPartnerId(String id) {
		return gpOf(id, GP + " and status = 1");
	}

	public GpCustomerDto findGpCustomerById(GpCustomerPk pk) {
		return dao.one(GpCustomerDto.class, GP + " and customer_no = ?", pk.getPartnerId(), pk.getCustomerNo());
	}

	public PartnerDto findAllGpCustomerBankAccountByPartnerId(String id) {
		return gpOf(id, GP);
	}

	public PartnerDto findPartnerByIdAndType(PartnerDto dto) {
		// The partner id binds to partner_id and accountInfoId binds to the account id, so at most
		// that one account is attached.
		return withAccounts(dto.getId(), " and id = ?", dto.getId(), dto.getAccountInfoId());
	}

	public List<PartnerDto> findCompanyByType(PartnerDto dto) {
		return ofType(dto, 2);
	}

	public Integer updateCompany(PartnerDto dto) {
		return updatePartner(dto);
	}

	public String createCompany(PartnerDto dto) {
		return create(dto, 2);
	}

	public Integer deleteCompany(List<PartnerDto> list) {
		return dao.delete(TABLE, list);
	}

	public PartnerDto findAgentContactCertifiByPartnerId(String id) {
		return dao.one(PartnerDto.class, "select id, contract_no, certificate_no from cms_partner where id = ?", id);
	}

	public List<PartnerDto> findAgentByOrgId(Integer orgId) {
		return where("partner_type = 4 and org_id = ?", orgId);
	}

	public List<PartnerDto> findCooperationByCondition(PartnerDto dto) {
		return ofType(dto, 3);
	}

	public String createCooperation(PartnerDto dto) {
		if (dto.getSecretKey() == null) {
			// A missing key is generated with the same generator as ids, in a separate call, so it
			// differs from the partner's id.
			dto.setSecretKey(createSecretKey());
		}
		return create(dto, 3);
	}

	public Integer updateCooperation(PartnerDto dto) {
		return updatePartner(dto);
	}

	public String createSecretKey() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public ResultDto<PartnerDto> deleteCooperation(List<PartnerDto> list) {
		return deletePartner(list);
	}

	public List<PartnerDto> findPartnerByProductRel(String routeCode) {
		return where("route_code = ?", routeCode);
	}

	public List<PartnerDto> findPartnerByPartnerNameAndOrg(PartnerDto dto) {
		return where("partner_name = ? and org_id = ?", dto.getPartnerName(), dto.getOrgId());
	}

	public List<PartnerDto> findByAccountCondition(AccountDto dto) {
		// Finds accounts matching dto, collects their partner ids, and loads those partners; the
		// cast binds the array as one parameter.
		return where("id = any(?)", (Object) dao.find("cms_account", dto).stream().map(AccountDto::getPartnerId).toArray());
	}

	public List<PartnerDto> findPartnerClient(PartnerDto dto) {
		List<PartnerDto> agents = ofType(dto, 4);
		// Keeps only agents whose org is in dto.getOrgIdList(), which must be set.
		agents.removeIf(p -> !dto.getOrgIdList().contains(p.getOrgId()));
		return agents;
	}

	public void updatePasswordByPartnerId(String id, PartnerDto dto) {
		dao.execute("update cms_partner set password = ? where id = ?", dto.getPassword(), id);
	}

	public List<PartnerDto> findBigCustomListByCondition(PartnerDto dto) {
		return withGp(dto, "select g.* from cms_gp_customer g join cms_big_custom_item b on b.customer_no = g.customer_no where b.partner_id = ?");
	}

	public List<PartnerDto> findBigCustomItemListByCondition(PartnerDto dto) {
		// Returns one row per GP customer, mapped into PartnerDto fields, with selected telling
		// whether the customer is a big-custom item of the given partner.
		return dao.list(PartnerDto.class, "select partner_id id, customer_no, customer_name partner_name, customer_no in"
				+ " (select customer_no from cms_big_custom_item where partner_id = ?) selected from cms_gp_customer order by customer_no", dto.getId());
	}

	public ResultDto<PartnerDto> updateBigCustomItem(PartnerDto dto) {
		// Replaces the partner's items: all are deleted, then each customer number is inserted.
		dao.delete("cms_big_custom_item", "partner_id", dto.getId());
		dao.each(dto.getCustomerNoList(),
				no -> dao.execute("insert into cms_big_custom_item (partner_id, customer_no) values (?, ?)", dto.getId(), no));
		return new ResultDto<>(true, null, new ArrayList<>(List.of(dto)));
	}

	public List<PartnerDto> findBalanceEnablePartner(PartnerDto dto) {
		// Sums the balances of status-1 accounts per partner and keeps partners with a positive
		// sum that also match dto. A partner without active accounts gets a null sum and is
		// excluded.
		return dao.list(PartnerDto.class, "select * from (select p.*, (select sum(balance) from cms_account where status = 1 and partner_id = p.id)"
				+ " balance from cms_partner p) where balance > 0 and id = any(?)", (Object) dao.find(TABLE, dto).stream().map(PartnerDto::getId).toArray());
	}

	public PartnerDto findPartnerInfoById(String id) {
		// The empty extra condition attaches every account regardless of status.
		return withAccounts(id, "", id);
	}

	public List<PartnerDto> findRealNameInfo() {
		return where("real_name_status is not null");
	}

	public List<PartnerDto> findRealNameInfoById(String id) {
		return where("id = ?", id);
	}

	public Integer updateRealNamePushInfo(List<PartnerDto> list) {
		return dao.each(list, p -> dao.execute("update cms_partner set real_name_push_flag = ? where id = ?", p.getRealNamePushFlag(), p.getId()));
	}

	public List<PartnerDto> findPartnerByRealName(Integer realNameStatus) {
		return where("real_name_status = ?", realNameStatus);
	}

	private List<PartnerDto> where(String condition, Object... args) {
		return dao.list(PartnerDto.class, "select * from cms_partner where " + condition + " order by id", args);
	}

	private List<PartnerDto> ofType(PartnerDto dto, int type) {
		dto.setPartnerType(type);
		return dao.find(TABLE, dto);
	}

	private String create(PartnerDto dto, Integer type) {
		// Always generates a new id, overwriting any id already in the DTO.
		dto.setId(createSecretKey());
		dto.setPartnerType(type);
		dao.insert(TABLE, dto);
		return dto.getId();
	}

	private PartnerDto withAccounts(String id, String and, Object... args) {
		PartnerDto p = findPartnerById(id);
		if (p != null) {
			p.setAccountList(dao.list(AccountDto.class, "select * from cms_account where partner_id = ?" + and + " order by id", args));
		}
		return p;
	}

	private List<PartnerDto> withGp(PartnerDto dto, String sql) {
		List<PartnerDto> partners = dao.find(TABLE, dto);
		for (PartnerDto p : partners) {
			p.setGpCustomerList(dao.list(GpCustomerDto.class, sql + " order by customer_no", p.getId()));
		}
		return partners;
	}

	private PartnerDto gpOf(String id, String sql) {
		PartnerDto p = findPartnerById(id);
		// Runs withGp with the loaded partner as the find condition and returns the first match.
		return p == null ? null : withGp(p, sql).get(0);
	}

	private static List<GpCustomerDto> gps(PartnerDto p) {
		return p.getGpCustomerList() == null ? List.of() : p.getGpCustomerList();
	}
}
