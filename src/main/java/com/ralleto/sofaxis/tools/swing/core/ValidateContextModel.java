package com.ralleto.sofaxis.tools.swing.core;

import java.beans.PropertyChangeListener;

import org.highway.validate.ValidateContext;

/**
 * Modèle qui tient un {@link ValidateContext} et signale à ses écouteurs
 * chacun de ses changements.
 */
public interface ValidateContextModel {
	/**
	 * Property name carried by the event fired when the context is replaced.
	 */
	String PROPERTYNAME_VALIDATION_CONTEXT = "validationContext";

	ValidateContext getValidationContext();

	void setValidationContext(ValidateContext validateContext);

	void addPropertyChangeListener(PropertyChangeListener listener);
}
