package com.uc56.core.server.cms.service.impl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import com.uc56.core.dto.cms.FileUploadDto;
import com.uc56.core.dto.cms.FileUploadSearchDto;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.IFileUploadService;

public class FileUploadServiceImpl implements IFileUploadService {

	private static final String SELECT = "select * from cms_file_upload where ";

	private BaseDao dao;
	private String fileDir;

	public FileUploadServiceImpl(BaseDao dao, String fileDir) {
		this.dao = dao;
		this.fileDir = fileDir;
	}

	public FileUploadDto upload(FileUploadDto dto, File file) throws Exception {
		dto.setUuid(UUID.randomUUID().toString());
		Path target = Paths.get(fileDir, dto.getRefType(), dto.getUuid());
		Files.createDirectories(target.getParent());
		Files.copy(file.toPath(), target);
		if (dto.getFileName() == null) {
			dto.setFileName(file.getName());
		}
		dto.setStatus(1);
		dto.setUploadTime(new Date());
		dto.setId(dao.insert("cms_file_upload", dto).longValue());
		return dto;
	}

	public FileUploadDto download(FileUploadDto dto, String flag) throws Exception {
		FileUploadDto file = dto.getId() != null ? findFileUploadById(dto.getId())
				: dao.one(FileUploadDto.class, SELECT + "uuid = ?", dto.getUuid());
		if (file == null) {
			throw new Exception("No file record " + dto.getId() + "/" + dto.getUuid());
		}
		Path path = Paths.get(fileDir, flag, file.getUuid());
		if (!Files.isRegularFile(path)) {
			throw new Exception("No file " + flag + "/" + file.getUuid());
		}
		file.setFileContent(Files.readAllBytes(path));
		return file;
	}

	public List<FileUploadDto> findFileUploadByCondition(FileUploadSearchDto search) throws Exception {
		FileUploadDto condition = new FileUploadDto();
		condition.setRefId(search.getRefId());
		condition.setRefType(search.getRefType());
		condition.setVoucherListId(search.getVoucherListId());
		condition.setStatus(search.getStatus());
		String name = search.getFileName();
		List<FileUploadDto> files = dao.find("cms_file_upload", condition);
		files.removeIf(f -> name != null && !f.getFileName().contains(name));
		return files;
	}

	public Integer deleteFileUpload(Long voucherListId) throws Exception {
		return dao.execute("update cms_file_upload set status = 0 where voucher_list_id = ?", voucherListId);
	}

	public FileUploadDto findFileUploadById(Long fileId) throws Exception {
		return dao.one(FileUploadDto.class, SELECT + "id = ?", fileId);
	}

	public Integer updateFileUploadStatus(FileUploadDto dto) throws Exception {
		return dao.execute("update cms_file_upload set status = ? where id = ?", dto.getStatus(), dto.getId());
	}

	public FileUploadDto findFileByRefIdAndType(Integer refId, String refType) throws Exception {
		return dao.one(FileUploadDto.class, SELECT + "ref_id = ? and ref_type = ? and status = 1 order by id desc", refId, refType);
	}

	public FileUploadDto findFileByIdAndType(FileUploadDto dto) throws Exception {
		return dao.one(FileUploadDto.class, SELECT + "id = ? and ref_id = ? and ref_type = ?", dto.getId(), dto.getRefId(), dto.getRefType());
	}

	public FileUploadDto findFileUploadId(FileUploadDto dto) throws Exception {
		return dao.one(FileUploadDto.class, SELECT + "uuid = ? and ref_id = ? and ref_type = ?", dto.getUuid(), dto.getRefId(), dto.getRefType());
	}
}
