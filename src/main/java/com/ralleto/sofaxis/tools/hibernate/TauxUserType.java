/*
 * Maps a Taux to one DECIMAL column. On read the BigDecimal is wrapped in a new Taux, and on write
 * getBigDecimalValue unwraps it. The text form comes from stringValue and is parsed back by the
 * string constructor.
 */
package com.ralleto.sofaxis.tools.hibernate;

import com.ralleto.sofaxis.tools.business.Taux;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.type.ImmutableType;

public class TauxUserType extends ImmutableType {

	@Override
	public Object fromStringValue(final String xml) throws HibernateException {
		return xml == null ? null : new Taux(xml);
	}

	@Override
	public Object get(final ResultSet rs, final String name) throws HibernateException,
			SQLException {
		// getBigDecimal returns null for a SQL NULL, and that null is returned as is instead of
		// creating a Taux.
		BigDecimal bd = rs.getBigDecimal(name);
		if (bd == null) {
			return null;
		} else {
			return new Taux(bd);
		}
	}

	@Override
	public void set(final PreparedStatement st, final Object value, final int index)
			throws HibernateException, SQLException {
		// Null values are passed straight through; only non-null values are cast to Taux.
		st.setBigDecimal(index, value == null ? null : ((Taux)value).getBigDecimalValue());
	}

	@Override
	public int sqlType() {
		return Types.DECIMAL;
	}

	@Override
	public String toString(final Object value) throws HibernateException {
		return value == null ? null : ((Taux)value).stringValue();
	}

	@Override
	public String getName() {
		return "Taux";
	}

	@Override
	public Class getReturnedClass() {
		return Taux.class;
	}

}
