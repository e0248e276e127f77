package com.ralleto.sofaxis.tools.exemple;

import com.ralleto.sofaxis.tools.business.PhoneNumber;
import com.ralleto.sofaxis.tools.business.PhoneNumberFormatter;
import com.ralleto.sofaxis.tools.business.Siret;
import com.ralleto.sofaxis.tools.business.SiretFormatter;
import com.ralleto.sofaxis.tools.referencedata.Labels;
import com.ralleto.sofaxis.tools.referencedata.ReferenceDataCache;
import com.ralleto.sofaxis.tools.transaction.HighwaySimpleTM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Exemple d'application bâtie sur la bibliothèque : sa base H2 en mémoire (hibernate.cfg.xml et
 * import.sql des tests), ses pays lus avec leurs libellés français dans une transaction, puis un
 * SIRET et un numéro de téléphone lus et affichés.
 */
public final class Exemple {
	public static void main(String[] args) throws Exception {
		HighwaySimpleTM tm = new HighwaySimpleTM();
		// Reference data and labels are read inside the transaction. The printing after the commit
		// uses only what was already read.
		tm.begin();
		ReferenceDataCache cache = ReferenceDataCache.getInstance();
		List<Pays> pays = new ArrayList<Pays>(cache.getItems(Pays.class));
		// Sorts a copy, because the cache returns its own shared list.
		Collections.sort(pays);
		Map<String, Labels> libelles = cache.getLabels(Pays.class, Locale.FRENCH);
		tm.commit();
		for (Pays unPays : pays) {
			// A country may have no French label; get then returns null and a placeholder is
			// printed.
			Labels libelle = libelles.get(unPays.getCode());
			System.out.println("Pays " + unPays.getCode() + " : "
					+ (libelle == null ? "(sans libellé)" : libelle.getShort() + " / " + libelle.getLong()));
		}

		// Printed as 123 456 789 00012.
		Siret siret = SiretFormatter.parse("12345678900012");
		System.out.println("SIRET " + siret.getNumeroSiret() + " : " + SiretFormatter.format(siret));
		// Stored as 0123456789 and shown as 01 23 45 67 89.
		PhoneNumber telephone = PhoneNumberFormatter.parse("01.23.45.67.89", Locale.FRENCH);
		System.out.println("Téléphone " + telephone.stringValue() + " : " + PhoneNumberFormatter.format(telephone, Locale.FRENCH));
	}

	private Exemple() {
	}
}
