/*
 * Starts an HTTP server that exposes each CMS service implementation over Hessian at /cms/ plus
 * its interface's simple name, all sharing one BaseDao over an H2 connection pool. Settings come
 * from the classpath cms.properties, overridden by the given Properties and then by matching
 * system properties. The schema script runs before any service is built. Each request's Basic-auth
 * user name sits in a thread-local for the call and is cleared afterward.
 */
package com.uc56.core.server.cms;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.*;

import org.h2.jdbcx.JdbcConnectionPool;
import org.h2.tools.RunScript;

import com.caucho.hessian.server.HessianSkeleton;
import com.sun.net.httpserver.HttpServer;
import com.uc56.core.server.cms.dao.BaseDao;
import com.uc56.core.server.cms.service.*;
import com.uc56.core.server.cms.service.impl.*;

public class CmsServer {

	/**
	 * Holds the user name for the request running on this thread; each published handler sets it
	 * and removes it.
	 */
	private static final ThreadLocal<String> CURRENT_USER = new ThreadLocal<>();

	/**
	 * Runs with no overrides, so only cms.properties and system properties apply.
	 */
	public static void main(String[] args) throws Exception {
		HttpServer server = start(new Properties());
		System.out.println("CMS server started on port " + server.getAddress().getPort());
	}

	/**
	 * Null outside a request or when no Basic header came.
	 */
	public static String currentUser() {
		return CURRENT_USER.get();
	}

	public static HttpServer start(Properties settings) throws Exception {
		Properties config = new Properties();
		try (InputStream in = CmsServer.class.getResourceAsStream("/cms.properties")) {
			config.load(in);
		}
		// Precedence is system property, then settings, then file: with server.port 8080 in the
		// file, 9090 in settings and -Dserver.port=7000, the port is 7000. Only keys already in
		// the file or settings are checked against system properties.
		config.putAll(settings);
		for (String key : config.stringPropertyNames()) {
			config.setProperty(key, System.getProperty(key, config.getProperty(key)));
		}
		JdbcConnectionPool pool = JdbcConnectionPool.create(config.getProperty("jdbc.url"),
				config.getProperty("jdbc.user"), config.getProperty("jdbc.password"));
		// The schema script runs once on a borrowed connection before BaseDao exists, so its
		// tables are there when the DAO first caches their columns.
		try (Connection conn = pool.getConnection();
				InputStreamReader schema = new InputStreamReader(CmsServer.class.getResourceAsStream("/schema.sql"), StandardCharsets.UTF_8)) {
			RunScript.execute(conn, schema);
		}
		BaseDao dao = new BaseDao(pool);
		// A backlog of 0 leaves the queue length to the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(config.getProperty("server.port"))), 0);
		FileUploadServiceImpl files = new FileUploadServiceImpl(dao, config.getProperty("file.dir"));
		// The file service is published under a named interface; each instance in the array below
		// is published under the first interface its class declares directly, so reordering an
		// implements clause moves its URL.
		publish(server, IFileUploadAndDownloadService.class, files);
		for (Object impl : new Object[] {
				new AppCacheServiceImpl(dao), new UserDailyInfoServiceImpl(dao), new BaseDataServiceImpl(dao), files,
				new PartnerServiceImpl(dao), new BankAccountServiceImpl(dao), new FeeDistributionServiceImpl(dao), new OrgServiceImpl(dao),
				new OrgRelationServiceImpl(dao), new OrgPeerRelServiceImpl(dao), new OrgPushRecordServiceImpl(dao), new EmpServiceImpl(dao),
				new EmpOmgServiceImpl(dao), new PersUserInfoServiceImpl(dao), new AlipayEmpServiceImpl(dao),
				new AlipayApplyRecrodServiceImpl(dao), new AreaServiceImpl(dao), new DeliveryAreaServiceImpl(dao),
				new CollectAreaServiceImpl(dao), new AuthenticationServiceImpl(dao), new RoleServiceImpl(dao), new CarServiceImpl(dao),
				new CarDriverServiceImpl(dao), new CarBearServiceImpl(dao), new ShiftServiceImpl(dao), new WarehouseServiceImpl(dao),
				new AirPickupServiceImpl(dao), new RecExtraFeeServiceImpl(dao), new BizRuleServiceImpl(dao) }) {
			publish(server, impl.getClass().getInterfaces()[0], impl);
		}
		server.start();
		return server;
	}

	private static void publish(HttpServer server, Class<?> api, Object impl) {
		HessianSkeleton skeleton = new HessianSkeleton(impl, api);
		// For example, IAreaService is served at /cms/IAreaService.
		server.createContext("/cms/" + api.getSimpleName(), exchange -> {
			CURRENT_USER.set(user(exchange.getRequestHeaders().getFirst("Authorization")));
			try {
				// Headers must go out before the skeleton writes to the response body; length 0
				// means a chunked body of any size.
				exchange.sendResponseHeaders(200, 0);
				skeleton.invoke(exchange.getRequestBody(), exchange.getResponseBody());
			} catch (Exception e) {
				throw new IOException(e);
			} finally {
				// Removing the user keeps it from reaching a later request served on the same
				// thread.
				CURRENT_USER.remove();
				exchange.close();
			}
		});
	}

	/**
	 * Returns the part before the first colon of the decoded credentials, e.g. "Basic " plus
	 * base64 of "u1:pw" gives "u1"; a missing header or another scheme gives null.
	 */
	private static String user(String authorization) {
		if (authorization == null || !authorization.startsWith("Basic ")) {
			return null;
		}
		String credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
		return credentials.substring(0, credentials.indexOf(':'));
	}
}
