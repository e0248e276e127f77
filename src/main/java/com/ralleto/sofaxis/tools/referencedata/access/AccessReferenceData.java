/*
 * Reads reference data through one shared instance. getItems queries every persisted instance of a
 * class through the inherited session. getLabels runs plain JDBC on the session's connection to
 * load that class's labels from the LibellesReferences table, keyed by code. The identifier used
 * in that lookup comes from the class's LabelsMeta annotation when present, else from its simple
 * name.
 */
package com.ralleto.sofaxis.tools.referencedata.access;

import com.ralleto.sofaxis.tools.referencedata.LabelsImpl;
import com.ralleto.sofaxis.tools.referencedata.LabelsMeta;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.highway.domain.AccessImplAbstract;
import org.highway.exception.TechnicalException;

public class AccessReferenceData extends AccessImplAbstract {
	private final static AccessReferenceData ardSingleton = new AccessReferenceData();

	public static AccessReferenceData getInstance() {
		return ardSingleton;
	}

	public List getItems(Class referenceDataType) {
		// The query text is built from the fully qualified class name, for example "from
		// com.x.Foo", not from the simple name used for labels.
		return getSession().select("from " + referenceDataType.getName());
	}

	public Map getLabels(Class referenceDataType, Locale locale) {
		LabelsMeta lblInfo = (LabelsMeta) referenceDataType.getAnnotation(LabelsMeta.class);
		String identifiant = null;
		if (lblInfo != null) {
			identifiant = lblInfo.identifiant();
		} else {
			// Without the annotation, a class Foo in any package is looked up as "Foo".
			identifiant = referenceDataType.getSimpleName();
		}

		Map result = new HashMap();
		Connection con = getSession().getConnection();
		PreparedStatement select;
		try {
			select = con.prepareStatement("SELECT code, libelleCourt, libelleLong FROM LibellesReferences WHERE identifiant = ? AND langue = ?");
			ResultSet rs = null;
			try {
				select.setString(1, identifiant);
				// Only the language part of the locale is matched, so fr_FR and fr_CA both query
				// "fr".
				select.setString(2, locale.getLanguage());
				rs = select.executeQuery();
				while (rs.next()) {
					// If a code appears on several rows, the labels of the last row read win.
					result.put(rs.getString(1), new LabelsImpl(rs.getString(2), rs.getString(3)));
				}
				return result;
			} finally {
				if (rs != null) {
					rs.close();
				}
				if (select != null) {
					select.close();
				}
			}
		} catch (SQLException sqle) {
			// Any SQL failure, including one raised while closing, reaches the caller wrapped in
			// TechnicalException.
			throw new TechnicalException(sqle);
		}
	}
}
