/*
 * Holds the current ValidateContext as a bound property. Each set stores the new context and then
 * fires a change under PROPERTYNAME_VALIDATION_CONTEXT.
 */
package com.ralleto.sofaxis.tools.swing.core;

import com.jgoodies.binding.beans.Model;

import org.highway.validate.ValidateContext;

/** Implémentation de {@link ValidateContextModel}, vide au départ. */
public class DefaultValidateContextModel extends Model implements ValidateContextModel {
	/**
	 * Starts as an empty context, so the first read does not return null.
	 */
	private ValidateContext validateContext = new ValidateContext();

	public ValidateContext getValidationContext() {
		return validateContext;
	}

	public void setValidationContext(ValidateContext newValidateContext) {
		ValidateContext oldValidateContext = validateContext;
		validateContext = newValidateContext;
		// The event is fired after the assignment, so listeners that call getValidationContext see
		// the new context.
		firePropertyChange(PROPERTYNAME_VALIDATION_CONTEXT, oldValidateContext, newValidateContext);
	}
}
