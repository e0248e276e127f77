/*
 * Tests ReferenceDataCache on data from import.sql: items by class and by code, the sort order of
 * Pays, labels per locale, and that both service locators hand out one ReferenceDataService.
 */
package com.ralleto.sofaxis.tools.referencedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ralleto.sofaxis.tools.exemple.Devise;
import com.ralleto.sofaxis.tools.exemple.Pays;
import com.ralleto.sofaxis.tools.locator.Locator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/** Réferentiels lus en base (import.sql) par le Locator, le service et l'accès de la bibliothèque. */
public class ReferenceDataCacheTest {
	private final ReferenceDataCache cache = ReferenceDataCache.getInstance();

	@Test
	public void readsItemsAndItemsByCode() {
		List<Pays> pays = cache.getItems(Pays.class);
		assertEquals(3, pays.size());
		// A second call returns the same list instance, so items are cached per class.
		assertSame(pays, cache.getItems(Pays.class));
		// getByCode returns the very object held in the item list.
		assertSame(pays.get(pays.indexOf(cache.getByCode(Pays.class, "FR"))), cache.getByCode(Pays.class, "FR"));
		assertEquals("EUR", cache.getByCode(Devise.class, "EUR").getCode());
		try {
			// An unknown code throws ReferenceDataException instead of returning null.
			cache.getByCode(Pays.class, "XX");
			fail();
		} catch (ReferenceDataException expected) {
			// code inconnu
		}
	}

	@Test
	public void sortsOrderedItemsByTheirOrder() {
		List<Pays> pays = new ArrayList<Pays>(cache.getItems(Pays.class));
		// Sorting follows the order value, not the code: BE, FR, DE rather than the alphabetical
		// BE, DE, FR.
		Collections.sort(pays);
		assertEquals("BE", pays.get(0).getCode());
		assertEquals("FR", pays.get(1).getCode());
		assertEquals("DE", pays.get(2).getCode());
	}

	@Test
	public void readsLabelsByLanguage() {
		Pays france = cache.getByCode(Pays.class, "FR");
		// Locale.FRANCE, which also carries a country, still finds the French label.
		assertEquals("République française", cache.getLabel(france, Locale.FRANCE).getLong());
		assertEquals("French Republic", cache.getLabel(france, Locale.ENGLISH).getLong());
		assertEquals("Belgique", cache.getLabels(Pays.class, Locale.FRENCH).get("BE").getShort());
		assertEquals("Euro", cache.getLabel(cache.getByCode(Devise.class, "EUR"), Locale.FRENCH).getShort());
		try {
			// DE has no French label, so getLabel throws instead of returning null.
			cache.getLabel(cache.getByCode(Pays.class, "DE"), Locale.FRENCH);
			fail();
		} catch (ReferenceDataException expected) {
			// pas de libellé pour cet élément
		}
	}

	@Test
	public void servesOneReferenceDataService() {
		// Both locators must give the very same service instance.
		assertSame(Locator.getBusinessService(ReferenceDataService.class), ReferenceDataServiceLocator.getReferenceDataService());
	}
}
