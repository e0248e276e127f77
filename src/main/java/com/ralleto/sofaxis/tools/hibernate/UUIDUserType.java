/*
 * Maps a UUID held as a plain String to a VARCHAR column, and delegates reads and writes to
 * UUIDHelper, so values are stored and returned without any parsing.
 */
package com.ralleto.sofaxis.tools.hibernate;

import com.ralleto.sofaxis.tools.common.UUIDHelper;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.type.ImmutableType;

public class UUIDUserType extends ImmutableType {

	@Override
	public Object fromStringValue(final String xml) throws HibernateException {
		// The text form and the stored value are the same string, so no conversion happens.
		return xml;
	}

	@Override
	public Object get(final ResultSet rs, final String name)
			throws HibernateException, SQLException {
		return UUIDHelper.getUUID(rs, name);
	}

	@Override
	public void set(final PreparedStatement st, final Object value,
			final int index) throws HibernateException, SQLException {
		// A null value survives the cast and is handed to setString as null.
		UUIDHelper.setParam(st, index, (String) value);
	}

	@Override
	public int sqlType() {
		return Types.VARCHAR;
	}

	@Override
	public String toString(final Object value) throws HibernateException {
		return (String) value;
	}

	@Override
	public String getName() {
		return "UUID";
	}

	@Override
	public Class getReturnedClass() {
		return String.class;
	}
}
