/*
 * Swing view of a Personne: a labelled text field for nom that setModel binds to the model's nom
 * property, while getBean reads the bean back through that model.
 */
package com.ralleto.sofaxis.tools.swing.core;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.highway.vo.ValueObjectAbstract;

/** Vue d'une application : le nom d'une {@link Personne}. */
public class PersonneView implements RalletoView {
	final JTextField nom = new JTextField(20);
	private final JPanel panel = new JPanel();
	private ValueObjectPresentationModel model;

	public PersonneView() {
		panel.add(new JLabel("Nom"));
		panel.add(nom);
	}

	public JComponent getComponent() {
		return panel;
	}

	public void setModel(ValueObjectPresentationModel model) {
		this.model = model;
		Bindings.bind(nom, model, "nom");
	}

	public void setEnabled(boolean enabled) {
		nom.setEnabled(enabled);
	}

	/**
	 * setModel must have run first, since model stays null until then.
	 */
	public ValueObjectAbstract getBean() {
		return (ValueObjectAbstract) model.getBean();
	}
}
