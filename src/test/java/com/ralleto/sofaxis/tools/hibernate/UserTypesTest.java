/*
 * Stores a Contrat holding each library value type and a Contrat with every one of those
 * properties empty, then reads them back. Each save and each load runs in its own transaction.
 * Also checks that ReferenceDataUserType refuses a class it cannot load or that is not reference
 * data.
 */
package com.ralleto.sofaxis.tools.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ralleto.sofaxis.tools.business.Montant;
import com.ralleto.sofaxis.tools.business.PhoneNumber;
import com.ralleto.sofaxis.tools.business.Siret;
import com.ralleto.sofaxis.tools.business.Taux;
import com.ralleto.sofaxis.tools.common.UUIDHelper;
import com.ralleto.sofaxis.tools.exemple.Contrat;
import com.ralleto.sofaxis.tools.exemple.Pays;
import com.ralleto.sofaxis.tools.referencedata.ReferenceDataCache;
import com.ralleto.sofaxis.tools.transaction.HighwaySimpleTM;

import java.util.Properties;

import org.hibernate.MappingException;
import org.highway.domain.AccessImplAbstract;
import org.junit.Test;

/** Les types Hibernate de la bibliothèque, enregistrés puis relus en base. */
public class UserTypesTest {
	/**
	 * Begins and commits the separate transaction around each save and each load.
	 */
	private final HighwaySimpleTM tm = new HighwaySimpleTM();
	/**
	 * An empty anonymous subclass is enough to reach getSession from the abstract access class.
	 */
	private final AccessImplAbstract access = new AccessImplAbstract() {
	};

	@Test
	public void storesAndReadsBackEachType() throws Exception {
		Contrat contrat = new Contrat();
		contrat.id = UUIDHelper.newUUID();
		contrat.montant = new Montant("1250.40");
		contrat.taux = new Taux("0.055");
		contrat.telephone = new PhoneNumber("0123456789");
		contrat.siret = new Siret("12345678900012");
		contrat.pays = ReferenceDataCache.getInstance().getByCode(Pays.class, "BE");
		Contrat vide = new Contrat();
		vide.id = UUIDHelper.newUUID();
		// The empty contract checks that null properties go to the database and come back as null.
		save(contrat, vide);

		Contrat relu = load(contrat.id);
		assertEquals(contrat.id, relu.id);
		assertEquals(contrat.montant, relu.montant);
		assertEquals(contrat.taux, relu.taux);
		assertEquals(contrat.telephone, relu.telephone);
		assertEquals(contrat.siret, relu.siret);
		// Same instance, not just an equal one: the country read back is the one held by
		// ReferenceDataCache.
		assertSame(contrat.pays, relu.pays);

		Contrat reluVide = load(vide.id);
		assertNull(reluVide.montant);
		assertNull(reluVide.taux);
		assertNull(reluVide.telephone);
		assertNull(reluVide.siret);
		assertNull(reluVide.pays);
	}

	@Test
	public void refusesAClassThatIsNotReferenceData() {
		// The first name matches no class; the second is a real class that is not reference data.
		// Both must raise MappingException.
		for (String className : new String[] { "com.ralleto.sofaxis.tools.exemple.Inconnue", Contrat.class.getName() }) {
			Properties parameters = new Properties();
			parameters.setProperty("refDataClassName", className);
			try {
				new ReferenceDataUserType().setParameterValues(parameters);
				fail(className);
			} catch (MappingException expected) {
				// classe introuvable, ou qui n'est pas un réferentiel
			}
		}
	}

	private void save(Contrat... contrats) throws Exception {
		tm.begin();
		for (Contrat contrat : contrats) {
			access.getSession().insert(contrat);
		}
		tm.commit();
	}

	private Contrat load(String id) throws Exception {
		tm.begin();
		try {
			return (Contrat) access.getSession().select("from Contrat where id = '" + id + "'").get(0);
		} finally {
			// The commit in finally runs even when select or get(0) throws, so no transaction
			// stays open after a failed load.
			tm.commit();
		}
	}
}
