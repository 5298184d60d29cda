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
import com.uc56.core.server.cms.service.IAppCacheService;
import com.uc56.core.server.cms.service.IAreaService;
import com.uc56.core.server.cms.service.ICollectAreaService;
import com.uc56.core.server.cms.service.IDeliveryAreaService;
import com.uc56.core.server.cms.service.IUserDailyInfoService;
import com.uc56.core.server.cms.service.impl.AppCacheServiceImpl;
import com.uc56.core.server.cms.service.impl.AreaServiceImpl;
import com.uc56.core.server.cms.service.impl.CollectAreaServiceImpl;
import com.uc56.core.server.cms.service.impl.DeliveryAreaServiceImpl;
import com.uc56.core.server.cms.service.impl.UserDailyInfoServiceImpl;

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
		publish(server, IAreaService.class, new AreaServiceImpl(dao));
		publish(server, IDeliveryAreaService.class, new DeliveryAreaServiceImpl(dao));
		publish(server, ICollectAreaService.class, new CollectAreaServiceImpl(dao));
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
