/*
 * Tests system types, system parameters, versions, random codes and both file services through
 * remote proxies. Temporary empty files stand in as upload content, so downloads are checked by
 * length and by reference type.
 */
package com.uc56.core.server.cms.service.impl;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.CmsTestBase;
import com.uc56.core.server.cms.service.*;

public class BaseDataFileServicesTest extends CmsTestBase {

	IBaseDataService data = service(IBaseDataService.class);

	@Test
	public void sysTypes() throws Exception {
		var type = new SysTypeDto();
		type.setSysTypeClassFId("bdc");
		data.createSysType(type);
		// The second type created in class "bdc" is expected to be numbered "2".
		assertEquals("2", data.createSysType(type).getSysTypeFId());
	}

	@Test
	public void sysParameters() throws Exception {
		var parameter = new SysParameterDto();
		parameter.setSysParameterName("bd.p");
		parameter.setVisible(1);
		data.createSysParameter(parameter);
		// Only parameters with visible set to 1 should appear in the visible list.
		assertTrue(data.findAllVisbleSysParameter().contains(parameter));
		parameter.setSysParameterName("bd.h");
		parameter.setVisible(0);
		data.createSysParameter(parameter);
		assertFalse(data.findAllVisbleSysParameter().contains(parameter));
		// Creating a parameter with a name that already exists is expected to throw
		// IllegalStateException.
		assertThrows(IllegalStateException.class, () -> data.createSysParameter(parameter));
	}

	@Test
	public void versions() throws Exception {
		var version = new VersionDto();
		version.setAppName("bdapp");
		data.createVersion(version);
		// The second of two versions for the same app is expected to be returned as the newest.
		version.setId(data.createVersion(version));
		assertEquals(version, data.findNewVersion("bdapp"));
	}

	@Test
	public void randomCodes() throws Exception {
		assertTrue(data.findRandomCode(5501, "bdapp").matches("\\d{6}"));
		data.findRandomCode(5501, "bdapp");
		// Two requests for the same user and app are expected to leave one stored code, so the
		// delete removes exactly one row.
		assertEquals(1, sql("delete from cms_random_code where user_id = 5501"));
	}

	@Test
	public void uploadAndDownload() throws Exception {
		var files = service(IFileUploadAndDownloadService.class);
		var file = new FileUploadDto();
		file.setRefType("bdpic");
		var uploaded = files.upload(file, File.createTempFile("bd_", ""));
		// The empty temp file downloads as zero bytes under its own reference type. Asking for
		// another type is expected to fail.
		assertEquals(0, files.download(uploaded, "bdpic").getFileContent().length);
		assertThrows(Exception.class, () -> files.download(uploaded, "bddoc"));
	}

	@Test
	public void attachments() throws Exception {
		var files = service(IFileUploadService.class);
		var file = new FileUploadDto();
		file.setRefId(55);
		file.setRefType("bddoc");
		file.setVoucherListId(5005L);
		var uploaded = files.upload(file, File.createTempFile("bd_", ""));
		assertEquals(uploaded.getId(), files.findFileByRefIdAndType(55, "bddoc").getId());
		// Deletion is keyed by the voucher list id 5005, after which the lookup by reference is
		// expected to find nothing.
		files.deleteFileUpload(5005L);
		assertNull(files.findFileByRefIdAndType(55, "bddoc"));
	}
}
