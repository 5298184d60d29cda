package com.uc56.core.server.cms.service.impl;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.entity.cms.SysTypePk;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class BaseDataFileServicesTest extends CmsTestBase {

	@Test
	public void sysTypes() throws Exception {
		IBaseDataService s = service(IBaseDataService.class);
		sql("insert into cms_sys_type_class values ('i5c', 'I5 class')");
		assertTrue(s.findAllSysTypeClass().contains(s.findSysTypeClassByClass("i5c")));
		SysTypeDto t = new SysTypeDto();
		t.setSysTypeClassFId("i5c");
		t.setSysTypeName("i5 red");
		SysTypePk red = s.createSysType(t);
		t.setSysTypeName("i5 blue");
		SysTypePk blue = s.createSysType(t);
		assertEquals("1", red.getSysTypeFId());
		assertEquals("2", blue.getSysTypeFId());
		assertEquals(2, s.findSysTypeByClass("i5c").size());
		assertEquals("2", s.findSysTypeByCondition(t).get(0).getSysTypeFId());
		assertEquals("i5 red", s.findSysTypeById(red).getSysTypeName());
		assertEquals(2, s.findSysTypeByIds(Arrays.asList(red, blue)).size());
		t.setSysTypeName("RED");
		assertTrue(s.findByTypeName(t).isEmpty());
		t.setSysTypeName("red");
		assertEquals("1", s.findByTypeName(t).get(0).getSysTypeFId());
		t.setSysTypeFId("1");
		t.setStatus(0);
		assertEquals(Integer.valueOf(1), s.updateSysType(t));
		assertEquals(Integer.valueOf(0), s.findSysTypeById(red).getStatus());
		assertEquals(Integer.valueOf(1), s.deleteSysType(Arrays.asList(t)));
		assertNull(s.findSysTypeById(red));
	}

	@Test
	public void sysParameters() throws Exception {
		IBaseDataService s = service(IBaseDataService.class);
		SysParameterDto p = new SysParameterDto();
		p.setSysParameterName("i5.a");
		p.setVisible(1);
		assertEquals("i5.a", s.createSysParameter(p));
		p.setSysParameterName("i5.b");
		p.setVisible(0);
		s.createSysParameter(p);
		p.setSysParameterValue("y");
		assertEquals(Integer.valueOf(1), s.updateSysParameter(Arrays.asList(p)));
		assertEquals("y", s.findParameterByName("i5.b").getSysParameterValue());
		assertTrue(s.findAllSysParameter().contains(s.findParameterByName("i5.b")));
		assertTrue(s.findAllVisbleSysParameter().contains(s.findParameterByName("i5.a")));
		assertFalse(s.findAllVisbleSysParameter().contains(s.findParameterByName("i5.b")));
		assertEquals(2, s.findSysParamterByIds(Arrays.asList("i5.a", "i5.b", "i5.c")).size());
		assertEquals(Integer.valueOf(1), s.deleteSysParameter(Arrays.asList(p)));
		assertNull(s.findParameterByName("i5.b"));
	}

	@Test
	public void versions() throws Exception {
		IBaseDataService s = service(IBaseDataService.class);
		VersionDto v = new VersionDto();
		v.setAppName("i5app");
		v.setVersion("1");
		VersionDto old = v;
		old.setId(s.createVersion(v));
		v = new VersionDto();
		v.setAppName("i5app");
		v.setVersion("2");
		v.setId(s.createVersion(v));
		assertEquals(v.getId(), s.findNewVersion("i5app").getId());
		assertEquals(old.getId(), s.findVersion("i5app", "1").getId());
		assertEquals(old.getId(), s.findVersionList("i5app").get(1).getId());
		v.setUrl("u2");
		assertEquals(1, s.updateVersion(v));
		assertEquals("u2", s.findNewVersion("i5app").getUrl());
		assertEquals(1, s.deleteVersion(v));
		assertEquals(1, s.deleteVersionList(Arrays.asList(old)));
		assertNull(s.findNewVersion("i5app"));
	}

	@Test
	public void randomCodes() throws Exception {
		IBaseDataService s = service(IBaseDataService.class);
		String a = s.findRandomCode(501, "i5app");
		assertTrue(a.matches("\\d{6}"));
		String b = s.findRandomCode(501, "i5app");
		assertNotEquals(a, b);
		assertEquals(1, sql("update cms_random_code set user_id = 501 where app_name = 'i5app' and user_id = 501 and random_code = ?", b));
		assertNotEquals(b, s.findRandomCode(502, "i5app"));
	}

	@Test
	public void uploadAndDownloadByFolder() throws Exception {
		IFileUploadAndDownloadService s = service(IFileUploadAndDownloadService.class);
		File f = File.createTempFile("i5_", ".txt");
		Files.writeString(f.toPath(), "i5 data");
		FileUploadDto d = new FileUploadDto();
		d.setRefType("i5pic");
		d = s.upload(d, f);
		assertEquals(f.getName(), d.getFileName());
		FileUploadDto byUuid = new FileUploadDto();
		byUuid.setUuid(d.getUuid());
		assertEquals("i5 data", new String(s.download(byUuid, "i5pic").getFileContent()));
		assertEquals(d.getId(), s.download(d, "i5pic").getId());
		byUuid.setUuid("none");
		for (FileUploadDto missing : Arrays.asList(d, byUuid)) {
			try {
				s.download(missing, "other");
				fail();
			} catch (Exception e) {
				assertTrue(e.getMessage().startsWith("No file"));
			}
		}
	}

	@Test
	public void attachmentRecords() throws Exception {
		IFileUploadService s = service(IFileUploadService.class);
		File f = File.createTempFile("i5_", ".doc");
		FileUploadDto d = new FileUploadDto();
		d.setRefId(55);
		d.setRefType("i5doc");
		d.setVoucherListId(5005L);
		d.setFileName("i5 a.doc");
		FileUploadDto a = s.upload(d, f);
		d.setFileName("i5 b.doc");
		FileUploadDto b = s.upload(d, f);
		FileUploadSearchDto q = new FileUploadSearchDto();
		q.setRefType("i5doc");
		q.setFileName("b.d");
		assertEquals(Arrays.asList(s.findFileUploadById(b.getId())), s.findFileUploadByCondition(q));
		assertEquals(b.getId(), s.findFileByRefIdAndType(55, "i5doc").getId());
		assertEquals("i5 a.doc", s.findFileByIdAndType(a).getFileName());
		Long id = a.getId();
		a.setId(null);
		assertEquals(id, s.findFileUploadId(a).getId());
		b.setStatus(0);
		assertEquals(Integer.valueOf(1), s.updateFileUploadStatus(b));
		assertEquals(id, s.findFileByRefIdAndType(55, "i5doc").getId());
		assertEquals(Integer.valueOf(2), s.deleteFileUpload(5005L));
		assertNull(s.findFileByRefIdAndType(55, "i5doc"));
	}
}
