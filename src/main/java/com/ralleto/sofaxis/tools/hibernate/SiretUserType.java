/*
 * Maps a Siret to one VARCHAR column holding its number. On read the column string is wrapped in a
 * new Siret, and on write or text conversion getNumeroSiret supplies the string. Null passes
 * through in both directions.
 */
package com.ralleto.sofaxis.tools.hibernate;

import com.ralleto.sofaxis.tools.business.Siret;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.type.ImmutableType;

public class SiretUserType extends ImmutableType {

	@Override
	public Object fromStringValue(final String xml) throws HibernateException {
		return xml == null ? null : new Siret(xml);
	}

	@Override
	public Object get(ResultSet rs, String name) throws HibernateException,
			SQLException {
		// A NULL column yields a null string and no Siret is built.
		String siret = rs.getString(name);
		if (siret == null) {
			return null;
		} else {
			return new Siret(siret);
		}
	}

	@Override
	public void set(PreparedStatement st, Object value, int index)
			throws HibernateException, SQLException {
		// Null values skip the cast, so only real Siret instances are unwrapped.
		st.setString(index, value == null ? null : ((Siret) value).getNumeroSiret());
	}

	@Override
	public int sqlType() {
		return Types.VARCHAR;
	}

	@Override
	public String toString(Object value) throws HibernateException {
		return value == null ? null : ((Siret) value).getNumeroSiret();
	}

	@Override
	public String getName() {
		return "Siret";
	}

	@Override
	public Class getReturnedClass() {
		return Siret.class;
	}

}
