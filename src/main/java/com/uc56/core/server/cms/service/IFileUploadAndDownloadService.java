package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.FileUploadDto;

import java.io.File;

/**
 * upload takes the File alongside the DTO and returns a DTO. download takes a free-form String
 * flag.
 */
public interface IFileUploadAndDownloadService {

	/**
	 * 根据文件名称上传文件
	 * @param fileUploadDto
	 * @return
	 * @throws Exception
	 */
	public FileUploadDto upload(FileUploadDto fileUploadDto, File fileName) throws Exception;
	
	/**
	 * 根据文件名称下载文件
	 * @param fileUploadDto
	 * @return
	 * @throws Exception
	 */
	public FileUploadDto download(FileUploadDto fileUploadDto, String flag) throws Exception;


}
