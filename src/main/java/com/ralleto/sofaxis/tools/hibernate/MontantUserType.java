/*
 * Maps a Montant to a single DECIMAL column for Hibernate. Reads fetch a BigDecimal and wrap it in
 * a new Montant, and writes unwrap it through getBigDecimalValue. Text conversion goes through the
 * Montant string constructor one way and stringValue the other way.
 */
package com.ralleto.sofaxis.tools.hibernate;

import com.ralleto.sofaxis.tools.business.Montant;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.type.ImmutableType;

/**
 * UserType permettant la persistence du {@link Montant}.
 */
public class MontantUserType extends ImmutableType {

	@Override
	public Object fromStringValue(final String xml) throws HibernateException {
		return xml == null ? null : new Montant(xml);
	}

	@Override
	public Object get(final ResultSet rs, final String name)
			throws HibernateException, SQLException {
		// A SQL NULL comes back from getBigDecimal as null and stays null, so a Montant is only
		// built for a column that holds a value.
		BigDecimal bd = rs.getBigDecimal(name);
		if (bd == null) {
			return null;
		} else {
			return new Montant(bd);
		}
	}

	@Override
	public void set(final PreparedStatement st, final Object value,
			final int index) throws HibernateException, SQLException {
		// A null property is handed to setBigDecimal as null instead of being cast, so the cast
		// only ever applies to a real Montant.
		st.setBigDecimal(index,
				value == null ? null : ((Montant) value).getBigDecimalValue());
	}

	@Override
	public int sqlType() {
		return Types.DECIMAL;
	}

	@Override
	public String toString(final Object value) throws HibernateException {
		return value == null ? null : ((Montant) value).stringValue();
	}

	@Override
	public String getName() {
		return "Montant";
	}

	@Override
	public Class getReturnedClass() {
		return Montant.class;
	}
}
