/*
 * Checks a Personne, found by the class-name-plus-Validator rule: a nom that is null or blank
 * after trimming, such as " ", adds a problem on nom.
 */
package com.ralleto.sofaxis.tools.swing.core;

import org.highway.validate.ValidateContext;
import org.highway.validate.Validator;

public class PersonneValidator implements Validator {
	public static final String NOM_OBLIGATOIRE = "Le nom est obligatoire";

	public void validate(Object bean, ValidateContext context) {
		String nom = ((Personne) bean).getNom();
		if (nom == null || nom.trim().length() == 0) {
			context.addProblem("nom", NOM_OBLIGATOIRE);
		}
	}
}
