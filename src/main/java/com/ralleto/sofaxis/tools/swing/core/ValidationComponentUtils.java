package com.ralleto.sofaxis.tools.swing.core;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

import org.highway.validate.ValidateContext;

/** Retour visuel de la validation sur les composants d'une vue. */
public final class ValidationComponentUtils {
	/** Propriété cliente qui porte le nom de la propriété du <b>VO</b> liée au composant */
	public static final String PROPERTY_VALUE_OBJECT_KEY = "sofaxis.propertyValueObject";

	// Propriété cliente qui garde le fond d'origine d'un composant marqué
	private static final String NORMAL_BACKGROUND_KEY = "sofaxis.normalBackground";

	private static final Color ERROR_BACKGROUND = new Color(255, 215, 215);

	/**
	 * Marque les composants de la vue dont la propriété a un problème (fond et
	 * bulle du message), et remet les autres dans leur état normal.
	 */
	public static void processFeedbackValidation(ValidateContext validateContext, RalletoView view) {
		processFeedbackValidation(validateContext, view.getComponent());
	}

	private static void processFeedbackValidation(ValidateContext validateContext, Component component) {
		if (component instanceof JComponent) {
			JComponent jComponent = (JComponent) component;
			// Components without this client property are left untouched.
			Object property = jComponent.getClientProperty(PROPERTY_VALUE_OBJECT_KEY);
			if (property != null) {
				String message = null;
				for (ValidateContext.Problem problem : validateContext.getProblems()) {
					// Only the first problem for the property is shown; later ones are skipped.
					if (property.equals(problem.getPropertyName()) && message == null) {
						message = problem.getMessage();
					}
				}
				// Saves the original background once, before the first recolouring. Clearing an
				// error then restores it rather than the error colour.
				if (jComponent.getClientProperty(NORMAL_BACKGROUND_KEY) == null) {
					jComponent.putClientProperty(NORMAL_BACKGROUND_KEY, jComponent.getBackground());
				}
				jComponent.setBackground(message == null ? (Color) jComponent.getClientProperty(NORMAL_BACKGROUND_KEY) : ERROR_BACKGROUND);
				// A null message removes the tooltip.
				jComponent.setToolTipText(message);
			}
		}
		// Also recurses into tagged containers, so nested fields are reached.
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				processFeedbackValidation(validateContext, child);
			}
		}
	}

	private ValidationComponentUtils() {
	}
}
