/*
 * Holds a SIRET number as the text it is given. Two instances are equal only when their texts
 * match exactly. The 14-digit check is done by SiretFormatter.parse, not by this constructor.
 */
package com.ralleto.sofaxis.tools.business;

import java.io.Serializable;

/** Numéro SIRET : les 14 chiffres, sans espace. */
public class Siret implements Serializable {
	private final String numeroSiret;

	public Siret(final String numeroSiret) {
		this.numeroSiret = numeroSiret;
	}

	public String getNumeroSiret() {
		return numeroSiret;
	}

	/**
	 * The hash code comes from the same string as equals, so equal SIRETs hash alike.
	 */
	@Override
	public boolean equals(final Object o) {
		return o instanceof Siret
				&& numeroSiret.equals(((Siret) o).numeroSiret);
	}

	@Override
	public int hashCode() {
		return numeroSiret.hashCode();
	}
}
