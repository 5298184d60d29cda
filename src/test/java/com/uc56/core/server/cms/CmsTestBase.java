/*
 * Starts one embedded CMS server for all test classes, backed by a shared in-memory H2 database.
 * It gives each test Hessian proxies to the server's services and a direct JDBC helper for seeding
 * or checking rows.
 */
package com.uc56.core.server.cms;

import java.net.MalformedURLException;
import java.nio.file.Files;
import java.sql.*;
import java.util.Properties;

import org.junit.BeforeClass;

import com.caucho.hessian.client.HessianProxyFactory;

public abstract class CmsTestBase {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the server and
	 * the sql helper see the same data.
	 */
	protected static final String JDBC_URL = "jdbc:h2:mem:cms;MODE=MySQL;DB_CLOSE_DELAY=-1";

	private static String url;

	@BeforeClass
	public static synchronized void startServer() throws Exception {
		// The static url guard and synchronized make the server start only once per JVM, even
		// though every test class runs this hook.
		if (url == null) {
			Properties settings = new Properties();
			// Port 0 lets the OS pick a free port. The real port is read back from the started
			// server to build the url.
			settings.setProperty("server.port", "0");
			settings.setProperty("jdbc.url", JDBC_URL);
			settings.setProperty("file.dir", Files.createTempDirectory("cms-files").toString());
			url = "http://localhost:" + CmsServer.start(settings).getAddress().getPort() + "/cms/";
		}
	}

	protected static <T> T service(Class<T> api) {
		return service(api, null);
	}

	protected static <T> T service(Class<T> api, String user) {
		HessianProxyFactory factory = new HessianProxyFactory();
		// Overloading is enabled so that methods sharing a name can be called through the proxy.
		factory.setOverloadEnabled(true);
		// A user is sent only when one is given, and then with an empty password.
		if (user != null) {
			factory.setUser(user);
			factory.setPassword("");
		}
		try {
			return api.cast(factory.create(api, url + api.getSimpleName()));
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Binds args to the 1-based JDBC parameters in order and returns the update count.
	 */
	protected static int sql(String sql, Object... args) throws Exception {
		try (Connection conn = DriverManager.getConnection(JDBC_URL, "sa", ""); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			return ps.executeUpdate();
		}
	}
}
