/*
 * Decimal amount value. AbstractDecimal compares it by number and ignores scale, so 10.50 equals
 * 10.5.
 */
package com.ralleto.sofaxis.tools.business;

import java.math.BigDecimal;

/** Montant, valeur décimale immuable. */
public class Montant extends AbstractDecimal {
	public Montant(final String value) {
		super(value);
	}

	public Montant(final BigDecimal value) {
		super(value);
	}
}
