/*
 * Creates upper-case random UUID strings and moves UUIDs between JDBC and Java as plain strings,
 * so column values are never parsed or reformatted.
 */
package com.ralleto.sofaxis.tools.common;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

public class UUIDHelper {
	
	public static String newUUID() {
		return UUID.randomUUID().toString().toUpperCase();
	}

	public static String getUUID(ResultSet rs, String nomCol)
			throws SQLException {
		return rs.getString(nomCol);
	}

	public static void setParam(PreparedStatement ps, int paramIndex,
			String uuid) throws SQLException {
		ps.setString(paramIndex, uuid);
	}
}
