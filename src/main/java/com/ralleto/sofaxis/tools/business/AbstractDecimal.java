package com.ralleto.sofaxis.tools.business;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Base des valeurs décimales immuables ({@link Montant}, {@link Taux}). Deux
 * valeurs de même type sont égales quand leurs nombres le sont, quelle que
 * soit leur échelle.
 */
public abstract class AbstractDecimal implements Serializable {
	private final BigDecimal value;

	/**
	 * @param value
	 *            texte du nombre
	 * @throws NumberFormatException
	 *             si le texte n'est pas un nombre
	 */
	protected AbstractDecimal(final String value) {
		this(new BigDecimal(value));
	}

	protected AbstractDecimal(final BigDecimal value) {
		this.value = value;
	}

	public BigDecimal getBigDecimalValue() {
		return value;
	}

	/** @return le texte du nombre, relu en une valeur égale */
	public String stringValue() {
		return value.toPlainString();
	}

	@Override
	public boolean equals(final Object o) {
		// getClass() keeps a Montant from ever equalling a Taux with the same number. compareTo
		// ignores scale, so 10.50 equals 10.5.
		return o != null && o.getClass() == getClass()
				&& value.compareTo(((AbstractDecimal) o).value) == 0;
	}

	@Override
	public int hashCode() {
		// Equal values must hash alike. Stripping trailing zeros gives 10.50 and 10.5 the same
		// form, 10.5.
		return value.stripTrailingZeros().hashCode();
	}
}
