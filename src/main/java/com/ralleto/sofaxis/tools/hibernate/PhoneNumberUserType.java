/*
 * Maps a PhoneNumber to one VARCHAR column. The column string is wrapped in a new PhoneNumber on
 * read, and stringValue produces the text on write. The same stringValue form serves as the text
 * representation, and the string constructor parses it back.
 */
package com.ralleto.sofaxis.tools.hibernate;

import com.ralleto.sofaxis.tools.business.PhoneNumber;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.type.ImmutableType;

public class PhoneNumberUserType extends ImmutableType {

	@Override
	public Object fromStringValue(final String xml) throws HibernateException {
		return xml == null ? null : new PhoneNumber(xml);
	}

	@Override
	public Object get(final ResultSet rs, final String name)
			throws HibernateException, SQLException {
		// A NULL column gives a null string, which returns null without building a PhoneNumber.
		String number = rs.getString(name);
		if (number == null) {
			return null;
		} else {
			return new PhoneNumber(number);
		}
	}

	@Override
	public void set(final PreparedStatement st, final Object value,
			final int index) throws HibernateException, SQLException {
		// Null values skip the cast and are passed to setString as null.
		st.setString(index,
				value == null ? null : ((PhoneNumber) value).stringValue());
	}

	@Override
	public int sqlType() {
		return Types.VARCHAR;
	}

	@Override
	public String toString(final Object value) throws HibernateException {
		return value == null ? null : ((PhoneNumber) value).stringValue();
	}

	@Override
	public String getName() {
		return "PhoneNumber";
	}

	@Override
	public Class getReturnedClass() {
		return PhoneNumber.class;
	}
}
