package com.ralleto.sofaxis.tools.business;

import java.text.ParseException;

/** Lecture et affichage des numéros SIRET. */
public final class SiretFormatter {
	/**
	 * Lit un numéro SIRET saisi : les espaces sont ignorés, restent 14
	 * chiffres.
	 * 
	 * @throws ParseException
	 *             si le texte n'est pas un numéro SIRET
	 */
	public static Siret parse(final String text) throws ParseException {
		// Only spaces are removed, so dots or dashes make the text invalid.
		String numero = text.replace(" ", ""); //$NON-NLS-1$ //$NON-NLS-2$
		if (!numero.matches("[0-9]{14}")) { //$NON-NLS-1$
			throw new ParseException("Numéro SIRET invalide : " + text, 0);
		}
		return new Siret(numero);
	}

	/** Affiche un numéro SIRET : SIREN en trois groupes, puis NIC (123 456 789 00012). */
	public static String format(final Siret siret) {
		String numero = siret.getNumeroSiret();
		// Expects the 14 digits that parse guarantees. A value with fewer than nine characters
		// throws StringIndexOutOfBoundsException.
		return numero.substring(0, 3) + ' ' + numero.substring(3, 6) + ' '
				+ numero.substring(6, 9) + ' ' + numero.substring(9);
	}

	private SiretFormatter() {
	}
}
