/*
 * Wraps the JGoodies adapter Bindings so each Swing component is bound to a buffered property of a
 * PresentationModel. Each component is also tagged with the property name as a client property
 * under ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, so it can later be matched to that
 * property. Edits land in the buffered value model and reach the bean only when the model's buffer
 * is committed. Combo boxes and lists are bound to a SelectionInList instead, yet still carry the
 * given name as their tag.
 */
package com.ralleto.sofaxis.tools.swing.core;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public final class Bindings {

	com.jgoodies.binding.adapter.Bindings bindings;

	/**
	 * The check box follows the buffered property, which holds Boolean values.
	 */
	public static void bind(JCheckBox checkBox, PresentationModel model, String property_name) {
		com.jgoodies.binding.adapter.Bindings.bind(checkBox, model.getBufferedModel(property_name));
		checkBox.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	public static void bind(JCheckBoxMenuItem checkBoxMenuItem, PresentationModel model, String property_name) {
		com.jgoodies.binding.adapter.Bindings.bind(checkBoxMenuItem, model.getBufferedModel(property_name));
		checkBoxMenuItem.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	public static void bind(JColorChooser colorChooser, PresentationModel model, String property_name) {
		com.jgoodies.binding.adapter.Bindings.bind(colorChooser, model.getBufferedModel(property_name));
		colorChooser.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	/**
	 * defaultColor is what the chooser shows while the property is null.
	 */
	public static void bind(JColorChooser colorChooser, PresentationModel model, String property_name, Color defaultColor) {
		com.jgoodies.binding.adapter.Bindings.bind(colorChooser, model.getBufferedModel(property_name), defaultColor);
		colorChooser.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	/**
	 * The combo box is bound to the list and its selection, not to a model property; property_name
	 * is used only for the tag.
	 */
	public static void bind(JComboBox comboBox, SelectionInList selectionInList, String property_name) {
		com.jgoodies.binding.adapter.Bindings.bind(comboBox, selectionInList);
		comboBox.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	/**
	 * The field's value, not its raw text, is bound, so input passes through the field's
	 * formatter.
	 */
	public static void bind(JFormattedTextField textField, PresentationModel model, String property_name) {
		com.jgoodies.binding.adapter.Bindings.bind(textField, model.getBufferedModel(property_name));
		textField.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	/**
	 * A label only displays the property; it never writes back to the buffer.
	 */
	public static void bind(JLabel label, PresentationModel model, String property_name) {
		com.jgoodies.binding.adapter.Bindings.bind(label, model.getBufferedModel(property_name));
		label.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	public static void bind(JList list, SelectionInList selectionInList, String property_name) {
		com.jgoodies.binding.adapter.Bindings.bind(list, selectionInList);
		list.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	/**
	 * The button is selected while the property equals choice, and selecting it writes choice into
	 * the buffer.
	 */
	public static void bind(JRadioButton radioButton, PresentationModel model, String property_name, Object choice) {
		com.jgoodies.binding.adapter.Bindings.bind(radioButton, model.getBufferedModel(property_name), choice);
		radioButton.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	/**
	 * Takes choice before property_name, the reverse of the JRadioButton overload; two String
	 * arguments swapped by mistake still compile.
	 */
	public static void bind(JRadioButtonMenuItem radioButtonMenuItem, PresentationModel model, Object choice, String property_name) {
		com.jgoodies.binding.adapter.Bindings.bind(radioButtonMenuItem, model.getBufferedModel(property_name), choice);
		radioButtonMenuItem.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	public static void bind(JTextArea textArea, PresentationModel model, String property_name) {
		// commitOnFocusLost is false, so every keystroke updates the buffered value; the area
		// keeps its current document.
		com.jgoodies.binding.adapter.Bindings.bind(textArea, model.getBufferedModel(property_name), false);
		textArea.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	public static void bind(JTextArea textArea, PresentationModel model, boolean commitOnFocusLost, String property_name) {
		// A new PlainDocument replaces the current one before binding, so listeners or filters set
		// on the old document are left behind.
		textArea.setDocument(new PlainDocument());
		com.jgoodies.binding.adapter.Bindings.bind(textArea, model.getBufferedModel(property_name), commitOnFocusLost);
		textArea.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	public static void bind(JTextArea textArea, PresentationModel model, Document document, boolean commitOnFocusLost, String property_name) {
		// The caller's document is installed before binding, so the binding works on it from the
		// start.
		textArea.setDocument(document);
		com.jgoodies.binding.adapter.Bindings.bind(textArea, model.getBufferedModel(property_name), commitOnFocusLost);
		textArea.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	public static void bind(JTextField textField, PresentationModel model, String property_name) {
		com.jgoodies.binding.adapter.Bindings.bind(textField, model.getBufferedModel(property_name), false);
		textField.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	public static void bind(JTextField textField, PresentationModel model, boolean commitOnFocusLost, String property_name) {
		// As for the text area, a new PlainDocument replaces the field's current document before
		// binding.
		textField.setDocument(new PlainDocument());
		com.jgoodies.binding.adapter.Bindings.bind(textField, model.getBufferedModel(property_name), commitOnFocusLost);
		textField.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	public static void bind(JTextField textField, PresentationModel model, Document document, boolean commitOnFocusLost, String property_name) {
		// The caller's document is installed before binding, so the binding works on it from the
		// start.
		textField.setDocument(document);
		com.jgoodies.binding.adapter.Bindings.bind(textField, model.getBufferedModel(property_name), commitOnFocusLost);
		textField.putClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY, property_name);
	}

	public static void addComponentPropertyHandler(JComponent component, ValueModel valueModel, String property_name) {
		// Passes the given value model straight to the adapter, without taking a buffered model
		// from a PresentationModel and without tagging the component.
		com.jgoodies.binding.adapter.Bindings.addComponentPropertyHandler(component, valueModel);
	}

	public static void removeComponentPropertyHandler(JComponent component) {
		// Undoes addComponentPropertyHandler for this component.
		com.jgoodies.binding.adapter.Bindings.removeComponentPropertyHandler(component);
	}

}
