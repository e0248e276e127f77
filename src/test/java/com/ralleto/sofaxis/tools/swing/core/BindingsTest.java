/*
 * Checks on the event thread that Bindings ties a text component to a buffered model. Edits stay
 * in the buffer until triggerCommit, and the component is tagged with its property name for
 * validation feedback.
 */
package com.ralleto.sofaxis.tools.swing.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.PlainDocument;

import org.junit.Test;

public class BindingsTest {
	@Test
	public void bindsAComponentToTheBufferedValueAndTagsIt() throws Exception {
		SwingTests.onEdt(() -> {
			Personne personne = new Personne();
			personne.setNom("Martin");
			BufferedValueObjectPresentationModel model = new BufferedValueObjectPresentationModel(personne);
			JTextField field = new JTextField();
			Bindings.bind(field, model, "nom");
			assertEquals("Martin", field.getText());
			assertEquals("nom", field.getClientProperty(ValidationComponentUtils.PROPERTY_VALUE_OBJECT_KEY));
			field.setText("Durand");
			assertEquals("Martin", personne.getNom());
			model.triggerCommit();
			assertEquals("Durand", personne.getNom());

			PlainDocument document = new PlainDocument();
			JTextArea area = new JTextArea();
			// This overload installs the given document on the area and shows the committed value.
			Bindings.bind(area, model, document, true, "nom");
			assertSame(document, area.getDocument());
			assertEquals("Durand", area.getText());
		});
	}
}
