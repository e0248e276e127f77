/*
 * Checks that decimals are equal by value, and the language-dependent rules for reading and
 * showing phone numbers.
 */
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
		// The same number in another class is not equal, because AbstractDecimal.equals compares
		// classes.
		assertNotEquals(new Taux("10.5"), montant);
	}

	@Test
	public void phoneNumbersFollowTheLanguage() throws ParseException {
		// Dashes, spaces and dots are stripped while the leading + is kept, leaving the ten digits
		// French requires.
		assertEquals(new PhoneNumber("+0123456789"), PhoneNumberFormatter.parse("+01-23 45.67.89", Locale.FRENCH));
		// The French display adds a space after each digit pair followed by another digit, so the
		// last pair 89 gets none.
		assertEquals("+01 23 45 67 89", PhoneNumberFormatter.format(new PhoneNumber("+0123456789"), Locale.FRENCH));
		assertEquals(new PhoneNumber("4412345"), PhoneNumberFormatter.parse("44 12 345", Locale.UK));
		// Eleven digits break the French ten-digit rule. Outside French, a + anywhere but the
		// start is refused.
		refusesPhone("01234567890", Locale.FRENCH);
		refusesPhone("555+0100", Locale.US);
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
