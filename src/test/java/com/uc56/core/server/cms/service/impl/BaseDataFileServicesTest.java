package com.uc56.core.server.cms.service.impl;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.entity.cms.SysTypePk;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class BaseDataFileServicesTest extends CmsTestBase {

	private IBaseDataService s;

	@Before
	public void proxy() throws Exception {
		s = service(IBaseDataService.class);
	}

	@Test
	public void sysTypes() throws Exception {
		sql("insert into cms_sys_type_class values ('i5c', 'I5')");
		assertTrue(s.findAllSysTypeClass().contains(s.findSysTypeClassByClass("i5c")));
		SysTypeDto t = new SysTypeDto();
		t.setSysTypeClassFId("i5c");
		SysTypePk one = s.createSysType(t);
		t.setSysTypeName("i5 red");
		assertEquals("2", s.createSysType(t).getSysTypeFId());
		assertEquals("1", one.getSysTypeFId());
		assertEquals(2, s.findSysTypeByClass("i5c").size());
		assertEquals(1, s.findSysTypeByCondition(t).size());
		t.setSysTypeName("5 re");
		assertEquals("2", s.findByTypeName(t).get(0).getSysTypeFId());
		t.setSysTypeFId("1");
		assertEquals((Integer) 1, s.updateSysType(t));
		assertEquals("5 re", s.findSysTypeById(one).getSysTypeName());
		assertEquals(1, s.findSysTypeByIds(Arrays.asList(one, new SysTypePk())).size());
		assertEquals((Integer) 1, s.deleteSysType(Arrays.asList(t)));
	}

	@Test
	public void sysParameters() throws Exception {
		SysParameterDto p = new SysParameterDto();
		p.setSysParameterName("i5.a");
		p.setVisible(1);
		assertEquals("i5.a", s.createSysParameter(p));
		p.setSysParameterName("i5.b");
		p.setVisible(0);
		s.createSysParameter(p);
		p.setSysParameterValue("y");
		assertEquals((Integer) 1, s.updateSysParameter(Arrays.asList(p)));
		assertEquals(p, s.findParameterByName("i5.b"));
		List<SysParameterDto> visible = s.findAllVisbleSysParameter();
		assertTrue(visible.contains(s.findParameterByName("i5.a")) && !visible.contains(p));
		assertEquals(2, s.findSysParamterByIds(Arrays.asList("i5.a", "i5.b", "i5.c")).size());
		assertEquals((Integer) 1, s.deleteSysParameter(Arrays.asList(p)));
	}

	@Test
	public void versions() throws Exception {
		VersionDto v = new VersionDto();
		v.setAppName("i5app");
		v.setVersion("1");
		Integer old = s.createVersion(v);
		v.setVersion("2");
		v.setId(s.createVersion(v));
		assertEquals(old, s.findVersionList("i5app").get(1).getId());
		assertEquals(old, s.findVersion("i5app", "1").getId());
		v.setUrl("u");
		assertEquals(1, s.updateVersion(v));
		assertEquals(v, s.findNewVersion("i5app"));
		assertEquals(2, s.deleteVersionList(s.findVersionList("i5app")));
	}

	@Test
	public void randomCodes() throws Exception {
		String a = s.findRandomCode(5501, "i5app");
		String b = s.findRandomCode(5501, "i5app");
		assertTrue(b.matches("\\d{6}") && !b.equals(a));
		assertNotEquals(b, s.findRandomCode(5502, "i5app"));
		assertEquals(1, sql("delete from cms_random_code where user_id = 5501"));
	}

	@Test
	public void uploadAndDownloadByFolder() throws Exception {
		IFileUploadAndDownloadService fs = service(IFileUploadAndDownloadService.class);
		File f = File.createTempFile("i5_", ".txt");
		Files.writeString(f.toPath(), "i5");
		FileUploadDto d = new FileUploadDto();
		d.setRefType("i5pic");
		d = fs.upload(d, f);
		assertEquals(f.getName(), d.getFileName());
		FileUploadDto u = new FileUploadDto();
		u.setUuid(d.getUuid());
		assertEquals("i5", new String(fs.download(u, "i5pic").getFileContent()));
		assertEquals(d.getId(), fs.download(d, "i5pic").getId());
		try {
			fs.download(d, "other");
			fail();
		} catch (Exception e) {
		}
	}

	@Test
	public void attachmentRecords() throws Exception {
		IFileUploadService fs = service(IFileUploadService.class);
		File f = File.createTempFile("i5_", "");
		FileUploadDto d = new FileUploadDto();
		d.setRefId(55);
		d.setRefType("i5doc");
		d.setVoucherListId(5005L);
		FileUploadDto a = fs.upload(d, f);
		d.setFileName("i5 b");
		FileUploadDto b = fs.upload(d, f);
		FileUploadSearchDto q = new FileUploadSearchDto();
		q.setFileName("5 b");
		q.setVoucherListId(5005L);
		assertEquals(Arrays.asList(fs.findFileUploadById(b.getId())), fs.findFileUploadByCondition(q));
		assertEquals(b.getId(), fs.findFileByRefIdAndType(55, "i5doc").getId());
		assertEquals(a, fs.findFileByIdAndType(a));
		d.setUuid(a.getUuid());
		assertEquals(a.getId(), fs.findFileUploadId(d).getId());
		b.setStatus(0);
		fs.updateFileUploadStatus(b);
		assertEquals(a.getId(), fs.findFileByRefIdAndType(55, "i5doc").getId());
		assertEquals((Integer) 2, fs.deleteFileUpload(5005L));
		assertNull(fs.findFileByRefIdAndType(55, "i5doc"));
	}
}
