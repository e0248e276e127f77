/*
 * Bean with one bound property: setting nom fires a change event and marks the bean dirty when the
 * value differs.
 */
package com.ralleto.sofaxis.tools.swing.core;

import org.highway.vo.ValueObjectAbstract;

/** VO d'une application, validé par {@link PersonneValidator}. */
public class Personne extends ValueObjectAbstract {
	private String nom;

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		String old = this.nom;
		this.nom = nom;
		firePropertyChange("nom", old, nom);
	}
}
