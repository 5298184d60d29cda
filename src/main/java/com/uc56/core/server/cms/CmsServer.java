package com.uc56.core.server.cms;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.Base64;
import java.util.Properties;

import org.h2.jdbcx.JdbcConnectionPool;
import org.h2.tools.RunScript;

import com.caucho.hessian.server.HessianSkeleton;
import com.sun.net.httpserver.HttpServer;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;
import com.uc56.core.server.cms.service.impl.*;

/**
 * Starts the CMS server: every service interface is published over Hessian at /cms/<interface>.
 */
public class CmsServer {

	private static final ThreadLocal<String> CURRENT_USER = new ThreadLocal<>();

	public static void main(String[] args) throws Exception {
		HttpServer server = start(new Properties());
		System.out.println("CMS server started on port " + server.getAddress().getPort());
	}

	/**
	 * The caller's HTTP Basic user name during its call, or null.
	 */
	public static String currentUser() {
		return CURRENT_USER.get();
	}

	public static HttpServer start(Properties settings) throws Exception {
		Properties config = new Properties();
		try (InputStream in = CmsServer.class.getResourceAsStream("/cms.properties")) {
			config.load(in);
		}
		config.putAll(settings);
		for (String key : config.stringPropertyNames()) {
			config.setProperty(key, System.getProperty(key, config.getProperty(key)));
		}
		JdbcConnectionPool pool = JdbcConnectionPool.create(config.getProperty("jdbc.url"),
				config.getProperty("jdbc.user"), config.getProperty("jdbc.password"));
		try (Connection conn = pool.getConnection();
				InputStreamReader schema = new InputStreamReader(CmsServer.class.getResourceAsStream("/schema.sql"), StandardCharsets.UTF_8)) {
			RunScript.execute(conn, schema);
		}
		BaseDao dao = new BaseDao(pool);
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(config.getProperty("server.port"))), 0);
		publish(server, IAppCacheService.class, new AppCacheServiceImpl(dao));
		publish(server, IUserDailyInfoService.class, new UserDailyInfoServiceImpl(dao));
		publish(server, IBaseDataService.class, new BaseDataServiceImpl(dao));
		FileUploadServiceImpl files = new FileUploadServiceImpl(dao, config.getProperty("file.dir"));
		publish(server, IFileUploadService.class, files);
		publish(server, IFileUploadAndDownloadService.class, files);
		publish(server, IPartnerService.class, new PartnerServiceImpl(dao));
		publish(server, IBankAccountService.class, new BankAccountServiceImpl(dao));
		publish(server, IFeeDistributionService.class, new FeeDistributionServiceImpl(dao));
		publish(server, IOrgService.class, new OrgServiceImpl(dao));
		publish(server, IOrgRelationService.class, new OrgRelationServiceImpl(dao));
		publish(server, IOrgPeerRelService.class, new OrgPeerRelServiceImpl(dao));
		publish(server, IOrgPushRecordService.class, new OrgPushRecordServiceImpl(dao));
		publish(server, IEmpService.class, new EmpServiceImpl(dao));
		publish(server, IEmpOmgService.class, new EmpOmgServiceImpl(dao));
		publish(server, IPersUserInfoService.class, new PersUserInfoServiceImpl(dao));
		publish(server, IAlipayEmpService.class, new AlipayEmpServiceImpl(dao));
		publish(server, IAlipayApplyRecrodService.class, new AlipayApplyRecrodServiceImpl(dao));
		publish(server, IAreaService.class, new AreaServiceImpl(dao));
		publish(server, IDeliveryAreaService.class, new DeliveryAreaServiceImpl(dao));
		publish(server, ICollectAreaService.class, new CollectAreaServiceImpl(dao));
		publish(server, IAuthenticationService.class, new AuthenticationServiceImpl(dao));
		publish(server, IRoleService.class, new RoleServiceImpl(dao));
		server.start();
		return server;
	}

	private static void publish(HttpServer server, Class<?> api, Object impl) {
		HessianSkeleton skeleton = new HessianSkeleton(impl, api);
		server.createContext("/cms/" + api.getSimpleName(), exchange -> {
			CURRENT_USER.set(user(exchange.getRequestHeaders().getFirst("Authorization")));
			try {
				exchange.sendResponseHeaders(200, 0);
				skeleton.invoke(exchange.getRequestBody(), exchange.getResponseBody());
			} catch (Exception e) {
				throw new IOException(e);
			} finally {
				CURRENT_USER.remove();
				exchange.close();
			}
		});
	}

	private static String user(String authorization) {
		if (authorization == null || !authorization.startsWith("Basic ")) {
			return null;
		}
		String credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
		return credentials.substring(0, credentials.indexOf(':'));
	}
}
