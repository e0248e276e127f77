package com.ralleto.sofaxis.tools.business;

import java.io.Serializable;

/** Numéro de téléphone, tel qu'il est stocké : chiffres, précédés ou non d'un +. */
public class PhoneNumber implements Serializable {
	private final String number;

	public PhoneNumber(final String number) {
		this.number = number;
	}

	public String stringValue() {
		return number;
	}

	@Override
	public boolean equals(final Object o) {
		// Compares the stored text exactly, so "0123456789" and "+0123456789" are different
		// numbers.
		return o instanceof PhoneNumber
				&& number.equals(((PhoneNumber) o).number);
	}

	@Override
	public int hashCode() {
		return number.hashCode();
	}
}
