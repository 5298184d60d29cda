/*
 * Stores uploaded files on disk under fileDir and records each one in cms_file_upload. upload
 * copies the file to fileDir/refType/uuid and inserts the record. download finds a record by id or
 * uuid and reads the bytes from fileDir/flag/uuid, so flag must equal the refType used at upload
 * for the path to resolve. The delete method only sets status to 0 and leaves files on disk.
 */
package com.uc56.core.server.cms.service.impl;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import com.uc56.core.dto.cms.*;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;

@lombok.AllArgsConstructor
public class FileUploadServiceImpl implements IFileUploadService {

	private BaseDao dao;
	private String fileDir;

	public FileUploadDto upload(FileUploadDto dto, File file) throws Exception {
		// A random UUID is the stored file name, so uploads that share a file name do not collide.
		// Files.copy without options throws if the target already exists.
		dto.setUuid(UUID.randomUUID().toString());
		Path target = Path.of(fileDir, dto.getRefType(), dto.getUuid());
		// Creates the refType subdirectory on first use.
		Files.createDirectories(target.getParent());
		Files.copy(file.toPath(), target);
		if (dto.getFileName() == null) {
			dto.setFileName(file.getName());
		}
		dto.setStatus(1);
		dto.setUploadTime(new Date());
		// The generated id comes back as an Integer and is widened to the DTO's Long.
		dto.setId(dao.insert("cms_file_upload", dto).longValue());
		return dto;
	}

	public FileUploadDto download(FileUploadDto dto, String flag) throws Exception {
		// id takes precedence, and uuid is used only when id is null.
		FileUploadDto file = dto.getId() != null ? findFileUploadById(dto.getId()) : one("uuid = ?", dto.getUuid());
		if (file == null) {
			throw new Exception("No file record " + dto.getId() + "/" + dto.getUuid());
		}
		file.setFileContent(Files.readAllBytes(Path.of(fileDir, flag, file.getUuid())));
		return file;
	}

	public List<FileUploadDto> findFileUploadByCondition(FileUploadSearchDto search) {
		FileUploadDto condition = new FileUploadDto();
		condition.setRefId(search.getRefId());
		condition.setRefType(search.getRefType());
		condition.setVoucherListId(search.getVoucherListId());
		condition.setStatus(search.getStatus());
		List<FileUploadDto> files = dao.find("cms_file_upload", condition);
		// The file-name filter is a substring match applied in memory, and a null search name
		// keeps every row.
		files.removeIf(f -> search.getFileName() != null && !f.getFileName().contains(search.getFileName()));
		return files;
	}

	public Integer deleteFileUpload(Long voucherListId) {
		return dao.execute("update cms_file_upload set status = 0 where voucher_list_id = ?", voucherListId);
	}

	public FileUploadDto findFileUploadById(Long fileId) {
		return one("id = ?", fileId);
	}

	public Integer updateFileUploadStatus(FileUploadDto dto) {
		return dao.execute("update cms_file_upload set status = ? where id = ?", dto.getStatus(), dto.getId());
	}

	public FileUploadDto findFileByRefIdAndType(Integer refId, String refType) {
		// Returns the newest active record, because rows are ordered by id descending.
		return one("ref_id = ? and ref_type = ? and status = 1 order by id desc", refId, refType);
	}

	public FileUploadDto findFileByIdAndType(FileUploadDto dto) {
		return one("id = ? and ref_id = ? and ref_type = ?", dto.getId(), dto.getRefId(), dto.getRefType());
	}

	public FileUploadDto findFileUploadId(FileUploadDto dto) {
		return one("uuid = ? and ref_id = ? and ref_type = ?", dto.getUuid(), dto.getRefId(), dto.getRefType());
	}

	private FileUploadDto one(String where, Object... args) {
		return dao.one(FileUploadDto.class, "select * from cms_file_upload where " + where, args);
	}
}
