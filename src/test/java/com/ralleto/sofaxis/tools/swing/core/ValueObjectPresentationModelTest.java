/*
 * Checks that a presentation model built around a Personne revalidates it on each property change
 * and exposes the result through its validate context model.
 */
package com.ralleto.sofaxis.tools.swing.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.highway.validate.ValidateContext;
import org.junit.Test;

public class ValueObjectPresentationModelTest {
	@Test
	public void validatesTheValueObjectAsItChanges() {
		Personne personne = new Personne();
		ValueObjectPresentationModel model = new ValueObjectPresentationModel(personne);
		ValidateContextModel validateContextModel = model.getValidateContextModel();
		assertFalse(validateContextModel.getValidationContext().isInvalid());

		personne.setNom(" ");
		// A blank nom yields the PersonneValidator problem, read as the first one in the list.
		ValidateContext.Problem problem = validateContextModel.getValidationContext().getProblems().get(0);
		assertEquals("nom", problem.getPropertyName());
		assertEquals(PersonneValidator.NOM_OBLIGATOIRE, problem.getMessage());

		// Once nom is not blank the context reports no problem, so the earlier problem is not
		// kept.
		personne.setNom("Martin");
		assertFalse(validateContextModel.getValidationContext().isInvalid());
	}
}
