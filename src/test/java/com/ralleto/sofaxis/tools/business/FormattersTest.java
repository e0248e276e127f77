package com.ralleto.sofaxis.tools.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Locale;

import org.junit.Test;

/** Règles de lecture des valeurs métier. */
public class FormattersTest {
	@Test
	public void decimalsAreEqualByValueWhateverTheirScale() {
		Montant montant = new Montant("10.50");
		assertEquals(new Montant(new BigDecimal("10.5")), montant);
		assertEquals(new Montant("10.5").hashCode(), montant.hashCode());
		assertEquals(montant, new Montant(montant.stringValue()));
		assertNotEquals(new Taux("10.5"), montant);
		try {
			new Taux("dix");
			fail();
		} catch (NumberFormatException expected) {
			// texte refusé
		}
	}

	@Test
	public void phoneNumbersFollowTheLanguage() throws ParseException {
		assertEquals(new PhoneNumber("+0123456789"), PhoneNumberFormatter.parse("+01-23 45.67.89", Locale.FRENCH));
		assertEquals("+01 23 45 67 89", PhoneNumberFormatter.format(new PhoneNumber("+0123456789"), Locale.FRENCH));
		assertEquals(new PhoneNumber("4412345"), PhoneNumberFormatter.parse("44 12 345", Locale.UK));
		refusesPhone("012345678", Locale.FRENCH);
		refusesPhone("01234567890", Locale.FRENCH);
		refusesPhone("01 23 45 67 8x", Locale.FRENCH);
		refusesPhone("555+0100", Locale.US);
	}

	@Test
	public void siretNumbersHaveFourteenDigits() throws ParseException {
		assertEquals("12345678900012", SiretFormatter.parse("12345678900012").getNumeroSiret());
		for (String text : new String[] { "1234567890001", "123456789000123", "1234567890001A" }) {
			try {
				SiretFormatter.parse(text);
				fail("Accepté : " + text);
			} catch (ParseException expected) {
				// SIRET refusé
			}
		}
	}

	private static void refusesPhone(String text, Locale locale) {
		try {
			PhoneNumberFormatter.parse(text, locale);
			fail("Accepté : " + text);
		} catch (ParseException expected) {
			// numéro refusé
		}
	}
}
