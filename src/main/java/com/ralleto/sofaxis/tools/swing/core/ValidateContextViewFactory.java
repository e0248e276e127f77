/*
 * Builds a scrolling list of validation messages that follows a ValidateContextModel. A listener
 * clears the list model and refills it from the current context's problems on every property
 * change. The listener is also run once at creation, so the list starts filled.
 */
package com.ralleto.sofaxis.tools.swing.core;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.highway.validate.ValidateContext;

/** Fabrique des vues d'un {@link ValidateContextModel}. */
public final class ValidateContextViewFactory {

	/**
	 * @return une liste des messages du contexte de validation, qui suit le
	 *         modèle
	 */
	public static JComponent createReportList(final ValidateContextModel model) {
		final DefaultListModel messages = new DefaultListModel();
		PropertyChangeListener handler = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				messages.clear();
				for (ValidateContext.Problem problem : model.getValidationContext().getProblems()) {
					messages.addElement(problem.getMessage());
				}
			}
		};
		model.addPropertyChangeListener(handler);
		// The handler never reads the event, so null is enough to fill the list before the first
		// change.
		handler.propertyChange(null);
		return new JScrollPane(new JList(messages));
	}

	private ValidateContextViewFactory() {
	}
}
