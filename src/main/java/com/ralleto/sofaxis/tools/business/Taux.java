/*
 * Decimal rate value. It is never equal to a Montant of the same number, because equals compares
 * classes.
 */
package com.ralleto.sofaxis.tools.business;

import java.math.BigDecimal;

/** Taux, valeur décimale immuable. */
public class Taux extends AbstractDecimal {
	public Taux(final String value) {
		super(value);
	}

	public Taux(final BigDecimal value) {
		super(value);
	}
}
