/*
 * JUnit tests for the org service and its relation, peer and push-record services, using the
 * service lookup from CmsTestBase. Helpers build orgs with an empty detail object and create them
 * under an optional parent. Tests then update region, status or contract data and read it back
 * through the matching find calls.
 */
package com.uc56.core.server.cms.service.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class OrgServicesTest extends CmsTestBase {

	IOrgService orgs = service(IOrgService.class);

	/**
	 * The empty detail is attached so tests can set detail fields such as area list, status or
	 * contract without a null check.
	 */
	OrgDto org(Integer parentId) {
		var org = new OrgDto();
		org.setParentOrgId(parentId);
		org.setOrgDetail(new OrgDetailDto());
		return org;
	}

	Integer create(Integer parentId) throws Exception {
		return orgs.createOrg(org(parentId)).getId();
	}

	@Test
	public void masterData() throws Exception {
		var org = orgs.createOrg(org(null));
		org.getOrgDetail().setAreaIdList(asList(9));
		orgs.updateOrg(org);
		// Area list [9] is read back as the string "9"; the org id is passed as a string too.
		assertEquals("9", orgs.findOrgRegionDetailByOrgId("" + org.getId()));
		assertEquals(1, (int) orgs.deleteOrg(org));
	}

	@Test
	public void tree() throws Exception {
		// Middle org sits between top and leaf, so findChildOrg(top) is expected to return the
		// grandchild leaf first.
		Integer top = create(null), leaf = create(create(top));
		assertEquals(leaf, orgs.findChildOrg(top).get(0).getId());
	}

	@Test
	public void details() throws Exception {
		var org = org(null);
		org.setStatus(1);
		org.getOrgDetail().setStatus(0);
		var id = orgs.createOrg(org).getId();
		// The org is saved with status 1 and its detail with status 0; after this call the org
		// reads back with 0.
		orgs.doOrgStatusUpdateDesc();
		assertEquals(0, (int) orgs.findOrgById(id).getStatus());
	}

	@Test
	public void contracts() throws Exception {
		var parent = orgs.createOrg(org(null));
		// The detail is pointed at a new child org and given contract "C" before it is saved.
		parent.getOrgDetail().setOrgId(create(parent.getId()));
		parent.getOrgDetail().setContractNo("C");
		orgs.updateContractByOrgDeatil(parent.getOrgDetail());
		create(parent.getId());
		// A second child without contract data is then added, and the parent-level update is
		// expected to change one row.
		assertEquals(1, (int) orgs.updateContractByParentOrg(parent));
	}

	@Test
	public void regionApply() throws Exception {
		var apply = new OrgRegionApplyDto();
		apply.setOrgId(-35);
		apply.setAreaId(4);
		apply.setId(orgs.createOrgRegionApply(apply));
		apply.setStatus(1);
		orgs.updateOrgRegionApplyConfirm(apply);
		// Confirming the apply with status 1 makes area 4 appear in the region detail for org -35.
		assertEquals("4", orgs.findOrgRegionDetailByOrgId("-35"));
	}

	@Test
	public void realNameOrg() throws Exception {
		var emp = new EmpDto();
		emp.setOrgId(create(null));
		assertEquals(emp.getOrgId(), orgs.findOrg4RealNameDtoByEmpId(service(IEmpService.class).createEmp(emp)).getOrgId());
	}

	@Test
	public void relations() throws Exception {
		var relations = service(IOrgRelationService.class);
		var relation = new OrgRelationDto();
		relation.setOrgId(-31);
		relation.setBranchId(-30);
		relation.setRelationType(1);
		relations.createOrgRelation(relation);
		// After relation type 1 between branch -30 and org -31 is saved, the wrong-trunk check
		// returns true.
		assertTrue(relations.findWrongTrunRelationByCondition(-30, -31));
		assertEquals(1, relations.findOrgIsNotExistBeforeSave(asList(-31), -39).size());
	}

	@Test
	public void peers() throws Exception {
		var peers = service(IOrgPeerRelService.class);
		var relation = new OrgPeerRelDto();
		relation.setOrgId(-38);
		relation.setPeerOrgId(-37);
		peers.createOrgPeerRel(relation);
		var emp = new EmpDto();
		emp.setOrgId(-38);
		// Org -38 has one peer, -37, so refreshing peers for an employee in -38 yields exactly
		// [-37].
		assertEquals(asList(-37), peers.doRefreshPeerOrg(emp));
	}

	@Test
	public void pushRecords() throws Exception {
		var push = service(IOrgPushRecordService.class);
		var record = new OrgPushRecordDto();
		record.setOrgId(-39);
		record.setId(push.createOrgPushRecrod(record));
		push.updateOrgPushStatus(asList(record), 0);
		// After setting status 0 on the saved record, the first row returned for it reads 0.
		assertEquals(0, (int) push.findOrgPushInfo(record).get(0).getStatus());
	}
}
