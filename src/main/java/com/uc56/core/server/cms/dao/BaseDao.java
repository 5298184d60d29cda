/*
 * Maps Lombok DTOs to SQL tables by reflection: each declared field name is turned into snake_case
 * and matched against a table's column labels, both cached per class and per table. Reads build
 * objects from result columns; writes bind only fields that are non-null and that the table has,
 * so null means leave alone or do not filter. Each public call runs on its own pooled connection,
 * so no transaction spans several calls. Services build SQL text around these helpers and pass
 * values as bound parameters.
 */
package com.uc56.core.server.cms.dao;

import java.lang.reflect.Field;
import java.sql.*;
import java.util.*;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.ToIntFunction;

import javax.sql.DataSource;

public class BaseDao {

	private final DataSource dataSource;
	/**
	 * Table text to lowercase column labels, filled once per table and never refreshed for the
	 * life of this DAO.
	 */
	private final Map<String, Set<String>> columns = new ConcurrentHashMap<>();
	/**
	 * Class to its declared fields keyed by snake_case name, in the order getDeclaredFields
	 * returns them.
	 */
	private final Map<Class<?>, Map<String, Field>> fields = new ConcurrentHashMap<>();

	public BaseDao(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public <T> List<T> list(Class<T> type, String sql, Object... args) {
		return run(conn -> {
			try (PreparedStatement ps = prepare(conn, sql, args); ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData meta = rs.getMetaData();
				List<T> rows = new ArrayList<>();
				while (rs.next()) {
					// Classes from the java packages, such as String or Integer, are read from the
					// first column alone, so select id yields a List of Integer.
					if (type.getName().startsWith("java.")) {
						rows.add(type.cast(convert(type, rs.getObject(1))));
						continue;
					}
					T row = type.getDeclaredConstructor().newInstance();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						// Labels are lowercased to meet the snake_case keys: ORG_ID becomes
						// org_id, which finds field orgId; columns with no field are skipped and
						// fields with no column stay null.
						Field field = fields(type).get(meta.getColumnLabel(i).toLowerCase());
						if (field != null) {
							field.set(row, convert(field.getType(), rs.getObject(i)));
						}
					}
					rows.add(row);
				}
				return rows;
			}
		});
	}

	public <T> T one(Class<T> type, String sql, Object... args) {
		List<T> rows = list(type, sql, args);
		// The whole result is fetched; rows after the first are discarded.
		return rows.isEmpty() ? null : rows.get(0);
	}

	public <T> T byId(Class<T> type, String table, Object id) {
		return one(type, "select * from " + table + " where id = ?", id);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> find(String table, T condition) {
		// Example: orgId 5 and status 1 set give select * from t where org_id = ? and status = ?;
		// with no usable field there is no where clause and every row returns, in no set order.
		Map<String, Object> values = values(table, condition);
		String where = values.isEmpty() ? "" : " where " + String.join(" = ? and ", values.keySet()) + " = ?";
		return list((Class<T>) condition.getClass(), "select * from " + table + where, values.values().toArray());
	}

	/**
	 * Selects from {@code from} (a table with its where clause) the rows that also match each non-null field of
	 * the criteria; a field named ...Name matches as a substring.
	 */
	public <T> List<T> search(Class<T> type, String from, Object criteria, Object... args) {
		// Caller args go first because their placeholders sit in from, ahead of the appended
		// criteria. Unlike find, fields are not checked against the table's columns, so each
		// non-null criteria field must exist as a column. Example: areaName "He" and orgId 3
		// append clauses such as and area_name like ? and org_id = ?, bound to "%He%" and 3.
		List<Object> values = new ArrayList<>(Arrays.asList(args));
		for (Map.Entry<String, Field> field : fields(criteria.getClass()).entrySet()) {
			Object value = get(field.getValue(), criteria);
			if (value != null) {
				boolean name = field.getKey().endsWith("_name");
				from += " and " + field.getKey() + (name ? " like ?" : " = ?");
				values.add(name ? "%" + value + "%" : value);
			}
		}
		return list(type, "select * from " + from + " order by id", values.toArray());
	}

	public Integer insert(String table, Object dto) {
		Map<String, Object> values = values(table, dto);
		String sql = "insert into " + table + " (" + String.join(", ", values.keySet()) + ") values ("
				+ String.join(", ", Collections.nCopies(values.size(), "?")) + ")";
		// Tables with an id column return the generated key, asked for by the name ID; other
		// tables and non-numeric keys give null. A non-null id on the DTO is inserted as given.
		boolean keyed = columns(table).contains("id");
		return run(conn -> {
			try (PreparedStatement ps = keyed ? conn.prepareStatement(sql, new String[] { "ID" }) : conn.prepareStatement(sql)) {
				bind(ps, values.values().toArray());
				ps.executeUpdate();
				ResultSet keys = ps.getGeneratedKeys();
				return keyed && keys.next() && keys.getObject(1) instanceof Number ? keys.getInt(1) : null;
			}
		});
	}

	public Integer update(String table, Object dto, String... keys) {
		Map<String, Object> values = values(table, dto);
		// Key fields are pulled out of the column map so they appear only in the where clause, in
		// the order given. A null key binds SQL NULL, which = never matches, so 0 rows change.
		// Example: keys empCode, orgCode with empName set give update t set emp_name = ? where
		// emp_code = ? and org_code = ?.
		List<Object> keyValues = new ArrayList<>();
		for (String key : keys) {
			keyValues.add(values.remove(snake(key)));
		}
		List<Object> args = new ArrayList<>(values.values());
		args.addAll(keyValues);
		// With no non-null column left to set, nothing runs and 0 returns. snake is applied to the
		// joined keys; the separator has no capitals, so only the key names change.
		return values.isEmpty() ? 0 : execute("update " + table + " set " + String.join(" = ?, ", values.keySet()) + " = ? where "
				+ snake(String.join(" = ? and ", keys)) + " = ?", args.toArray());
	}

	public Integer execute(String sql, Object... args) {
		return run(conn -> {
			try (PreparedStatement ps = prepare(conn, sql, args)) {
				return ps.executeUpdate();
			}
		});
	}

	public Integer save(String table, Object dto) {
		// A non-null id updates that row by id and returns rows changed; otherwise it inserts and
		// returns 1 when a generated key came back, else 0.
		return id(dto) != null ? update(table, dto, "id") : insert(table, dto) == null ? 0 : 1;
	}

	public Integer delete(String table, List<?> dtos) {
		// Each DTO is deleted by its id; the result is the total row count.
		return each(dtos, dto -> delete(table, "id", id(dto)));
	}

	public Integer delete(String table, String column, Object value) {
		return execute("delete from " + table + " where " + column + " = ?", value);
	}

	public <T> Integer each(List<T> rows, ToIntFunction<T> step) {
		// Sums the step results in list order; an empty list gives 0. Steps already done stay done
		// if a later one throws.
		return rows.stream().mapToInt(step).sum();
	}

	/** Runs the work on a connection of its own; a failure comes out unchecked with its message alone, which Hessian callers can read. */
	private <T> T run(Work<T> work) {
		try (Connection conn = dataSource.getConnection()) {
			return work.apply(conn);
		} catch (SQLException | ReflectiveOperationException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}

	private PreparedStatement prepare(Connection conn, String sql, Object... args) throws SQLException {
		// The returned statement stays open; callers close it in their try-with-resources.
		PreparedStatement ps = conn.prepareStatement(sql);
		bind(ps, args);
		return ps;
	}

	private void bind(PreparedStatement ps, Object... args) throws SQLException {
		for (int i = 0; i < args.length; i++) {
			ps.setObject(i + 1, args[i]);
		}
	}

	private Map<String, Object> values(String table, Object dto) {
		// LinkedHashMap keeps keys and values in the same order, so column lists and bound
		// parameters line up.
		Map<String, Object> values = new LinkedHashMap<>();
		Set<String> known = columns(table);
		for (Map.Entry<String, Field> field : fields(dto.getClass()).entrySet()) {
			Object value = get(field.getValue(), dto);
			// Null fields and fields the table lacks are dropped.
			if (value != null && known.contains(field.getKey())) {
				values.put(field.getKey(), value);
			}
		}
		return values;
	}

	private Set<String> columns(String table) {
		return columns.computeIfAbsent(table, t -> run(conn -> {
			Set<String> known = new HashSet<>();
			// where 1 = 0 returns no rows but still yields column metadata. The table text may be
			// a parenthesized subquery, as findAreaUnionOrg passes. If this throws, nothing is
			// cached and the next call retries.
			try (ResultSet rs = conn.prepareStatement("select * from " + t + " where 1 = 0").executeQuery()) {
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					known.add(rs.getMetaData().getColumnLabel(i).toLowerCase());
				}
			}
			return known;
		}));
	}

	private Map<String, Field> fields(Class<?> type) {
		return fields.computeIfAbsent(type, t -> {
			Map<String, Field> byColumn = new LinkedHashMap<>();
			for (Field field : t.getDeclaredFields()) {
				// Opened so package-private DTO fields can be read and written. Only fields
				// declared on the class itself are seen, not inherited ones.
				field.setAccessible(true);
				byColumn.put(snake(field.getName()), field);
			}
			return byColumn;
		});
	}

	private static String snake(String name) {
		// Puts an underscore before each capital and lowercases: orgId gives org_id,
		// sysTypeClassFId gives sys_type_class_f_id; digits stay, so g7OrgCode gives g7_org_code.
		return name.replaceAll("([A-Z])", "_$1").toLowerCase();
	}

	private static Object convert(Class<?> type, Object value) {
		if (value == null) {
			return null;
		} else if (type == Integer.class) {
			// Booleans become 1 or 0; other numbers go through intValue, so a Long or BigDecimal
			// loses anything past int range or after the point.
			return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).intValue();
		} else if (type == String.class) {
			return value.toString();
		} else if (type == Date.class) {
			// A Date subclass such as java.sql.Timestamp is copied into a plain java.util.Date.
			return new Date(((Date) value).getTime());
		}
		// Any other value is returned as is and must already fit the field type, or Field.set
		// throws.
		return value;
	}

	private Object id(Object dto) {
		// Reads the field keyed id; DTOs passed to save or delete need one.
		return get(fields(dto.getClass()).get("id"), dto);
	}

	private static Object get(Field field, Object dto) {
		try {
			return field.get(dto);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private interface Work<T> {
		/**
		 * Lets lambdas throw the checked exceptions that run converts.
		 */
		T apply(Connection conn) throws SQLException, ReflectiveOperationException;
	}
}
