package com.ralleto.sofaxis.tools.business;

import java.text.ParseException;
import java.util.Locale;

/** Lecture et affichage des numéros de téléphone selon la langue. */
public final class PhoneNumberFormatter {
	/**
	 * Lit un numéro de téléphone saisi : les espaces, points et tirets sont
	 * ignorés ; restent des chiffres, précédés ou non d'un +, dix chiffres en
	 * français.
	 * 
	 * @throws ParseException
	 *             si le texte n'est pas un numéro de téléphone
	 */
	public static PhoneNumber parse(final String text, final Locale locale)
			throws ParseException {
		// Separators are removed before the check, so "+01-23 45.67.89" is kept as "+0123456789".
		String number = text.replaceAll("[ .\\-]", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// A + is accepted only at the start, so "555+0100" is refused. French numbers need exactly
		// ten digits, so eleven are refused.
		if (!number.matches(isFrench(locale) ? "\\+?[0-9]{10}" : "\\+?[0-9]+")) { //$NON-NLS-1$ //$NON-NLS-2$
			throw new ParseException("Numéro de téléphone invalide : " + text, 0);
		}
		return new PhoneNumber(number);
	}

	/**
	 * Affiche un numéro de téléphone : par paires de chiffres en français
	 * (01 23 45 67 89), tel qu'il est stocké sinon.
	 */
	public static String format(final PhoneNumber number, final Locale locale) {
		if (isFrench(locale)) {
			// Adds a space after each pair that is followed by a digit, so there is no trailing
			// space. "+0123456789" gives "+01 23 45 67 89".
			return number.stringValue().replaceAll("([0-9]{2})(?=[0-9])", "$1 "); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return number.stringValue();
	}

	private static boolean isFrench(final Locale locale) {
		// Only the language is compared, so FRANCE and FRENCH both count as French.
		return Locale.FRENCH.getLanguage().equals(locale.getLanguage());
	}

	private PhoneNumberFormatter() {
	}
}
