/*
 * Stores a reference-data item in one VARCHAR column that holds only its code, and rebuilds the
 * item on read by looking the code up in the shared ReferenceDataCache. The concrete item class
 * comes from the mapping parameter refDataClassName. setParameterValues must therefore run before
 * returnedClass or nullSafeGet, since both use the class it loads. Items are treated as immutable,
 * so the copy, cache and merge hooks hand back the very instance they receive.
 */
package com.ralleto.sofaxis.tools.hibernate;

import com.ralleto.sofaxis.tools.referencedata.ReferenceDataCache;
import com.ralleto.sofaxis.tools.referencedata.ReferenceDataItem;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.MappingException;
import org.hibernate.usertype.ParameterizedType;
import org.hibernate.usertype.UserType;
import org.highway.helper.ValueHelper;

public class ReferenceDataUserType implements UserType, ParameterizedType {
	/** Le type de la donnée de référence */
	private Class referenceDataClass;

	@Override
	public void setParameterValues(
			final Properties parameters) {
		// The class is loaded by name, and an unknown name becomes a MappingException, so a bad
		// mapping fails while Hibernate is being configured.
		String className = parameters.getProperty("refDataClassName");
		try {
			referenceDataClass = Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new MappingException("La classe '" + className
					+ "' référencée dans un fichier de mapping " +
					"Hibernate est introuvable.", cnfe);
		}

		// Rejects classes that are not ReferenceDataItem subtypes, because nullSafeSet casts every
		// value to ReferenceDataItem to read its code.
		if (!ReferenceDataItem.class.isAssignableFrom(referenceDataClass)) {
			throw new MappingException("La classe '" + className
					+ "' n'est pas un type de donnée de référence.");
		}
	}

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	@Override
	public Class returnedClass() {
		return referenceDataClass;
	}

	@Override
	public boolean equals(final Object x, final Object y) throws HibernateException {
		return ValueHelper.equals(x, y);
	}

	@Override
	public int hashCode(final Object x) throws HibernateException {
		return x.hashCode();
	}

	@Override
	public Object nullSafeGet(final ResultSet resultSet, final String[] names,
			final Object owner) throws HibernateException, SQLException {
		// On ne récupère que le code de la donnée de référence
		String code = resultSet.getString(names[0]);
		if (code == null) {
			return null;
		}
		// The lookup takes both the configured class and the code, so its result depends on
		// setParameterValues having set referenceDataClass.
		return ReferenceDataCache.getInstance().getByCode(referenceDataClass,
				code);
	}

	@Override
	public void nullSafeSet(final PreparedStatement statement,
			final Object value, final int index) throws HibernateException, SQLException {
		String code = null;
		if (value != null) {
			// Only the code is persisted; a null item writes a null string.
			code = ((ReferenceDataItem) value).getCode();
		}
		statement.setString(index, code);
	}

	@Override
	public Object deepCopy(final Object value) throws HibernateException {
		// Returning the same instance is enough because isMutable reports false, so Hibernate has
		// no changes to track.
		return value;
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Serializable disassemble(final Object value) throws HibernateException {
		// The item itself is placed in the second-level cache, and assemble returns it unchanged.
		return (Serializable) value;
	}

	@Override
	public Object assemble(final Serializable cached, final Object owner)
			throws HibernateException {
		return cached;
	}

	@Override
	public Object replace(final Object original, final Object target,
			final Object owner) throws HibernateException {
		return original;
	}
}
