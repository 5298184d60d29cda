package com.uc56.core.server.cms.service;

import com.uc56.core.dto.cms.FileUploadDto;
import com.uc56.core.dto.cms.FileUploadSearchDto;

import java.util.List;

/**
 * Implementations must also provide every method inherited from IFileUploadAndDownloadService.
 * Every method here declares Exception, so callers have to catch or rethrow it. Attachment ids are
 * Long, but findFileByRefIdAndType takes its business id as Integer.
 */
public interface IFileUploadService extends IFileUploadAndDownloadService{
	/**
	 * 根据条件查询附件列表
	 * @param fileUploadSearch
	 * @return
	 * @throws Exception
	 */
	public List<FileUploadDto> findFileUploadByCondition(FileUploadSearchDto fileUploadSearch) throws Exception;
	
	/**
	 * 根据代金券ID 使其下所有的附件无效
	 */
	public Integer deleteFileUpload(Long voucherListId) throws Exception;
	
	/**
	 * 根据id 查询
	 * @param fileId
	 * @return
	 * @throws Exception
	 */
	public FileUploadDto findFileUploadById(Long fileId) throws Exception;
	
	/**
	 * 修改 附件状态，逻辑删除
	 * @param fileUpload
	 * @return
	 * @throws Exception
	 */
	public Integer updateFileUploadStatus(FileUploadDto fileUpload) throws Exception;
	
	/**
	 * 根据 业务id，附件类型 查询附件
	 * @param refId
	 * @param refType
	 * @return
	 * @throws Exception
	 */
	public FileUploadDto findFileByRefIdAndType(Integer refId, String refType) throws Exception;
	
	/**
	 * 根据id和业务id、附件类型 查询文件
	 * @param fileUpload
	 * @return
	 * @throws Exception
	 */
	public FileUploadDto findFileByIdAndType(FileUploadDto fileUpload) throws Exception;
	
	/**
	 * 根据uuid和业务id、附件类型 查询附件id主键 
	 * @param fileUpload
	 * @return
	 * @throws Exception
	 */
	public FileUploadDto findFileUploadId(FileUploadDto fileUpload) throws Exception;
}
