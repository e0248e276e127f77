/*
 * Drives DefaultOkCancelEditeurDialog with a PersonneView as a user would, on the event thread. OK
 * with a validation problem keeps the dialog open and marks the field and the report list. OK on a
 * valid bean commits the edits, and Cancel discards them. With auto validation on, changes made on
 * the bean itself refresh the feedback.
 */
package com.ralleto.sofaxis.tools.swing.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** La boîte OK / Annuler, pilotée comme un utilisateur le ferait. */
public class DefaultOkCancelEditeurDialogTest {
	private final PersonneView view = new PersonneView();
	private DefaultOkCancelEditeurDialog dialog;

	@After
	public void closeDialogs() throws Exception {
		SwingTests.closeAllWindows();
	}

	@Test
	public void okMarksTheFaultyFieldThenCancelFlushes() throws Exception {
		Personne personne = new Personne();
		open(personne, false);
		// The background is read before OK, so the test can check that validation changed it.
		Color normal = SwingTests.onEdt(() -> view.nom.getBackground());
		SwingTests.onEdt(() -> {
			view.nom.setText("Dupont");
			button("OK").doClick();
		});
		// Validation still reports NOM_OBLIGATOIRE, so OK leaves the dialog open with a tooltip,
		// an error background and one message.
		assertTrue(dialog.isShowing());
		assertEquals(PersonneValidator.NOM_OBLIGATOIRE, view.nom.getToolTipText());
		assertNotEquals(normal, view.nom.getBackground());
		assertEquals(Arrays.asList(PersonneValidator.NOM_OBLIGATOIRE), SwingTests.onEdt(this::reportList));

		SwingTests.onEdt(() -> button("Cancel").doClick());
		assertFalse(dialog.isShowing());
		assertTrue(dialog.hasBeenCanceled());
		// Cancel drops the buffered text, so the bean keeps its null name.
		assertNull(personne.getNom());
	}

	@Test
	public void okCommitsTheEditsOfAValidBean() throws Exception {
		Personne personne = new Personne();
		personne.setNom("Martin");
		open(personne, false);
		SwingTests.onEdt(() -> {
			assertEquals("Martin", view.nom.getText());
			view.nom.setText("Durand");
			button("OK").doClick();
		});
		assertFalse(dialog.isShowing());
		assertFalse(dialog.hasBeenCanceled());
		assertEquals("Durand", personne.getNom());
	}

	@Test
	public void autoValidationShowsTheProblemsAsTheValueObjectChanges() throws Exception {
		Personne personne = new Personne();
		personne.setNom("Martin");
		open(personne, true);
		// The change is made on the bean, not on the field; with auto validation this alone
		// updates the report and the tooltip.
		SwingTests.onEdt(() -> personne.setNom(""));
		assertEquals(Arrays.asList(PersonneValidator.NOM_OBLIGATOIRE), SwingTests.onEdt(this::reportList));
		assertEquals(PersonneValidator.NOM_OBLIGATOIRE, view.nom.getToolTipText());

		SwingTests.onEdt(() -> personne.setNom("Dupont"));
		assertEquals(Collections.emptyList(), SwingTests.onEdt(this::reportList));
		// Once the name is valid, the report list empties and the tooltip goes back to null.
		assertNull(view.nom.getToolTipText());
	}

	private void open(Personne personne, boolean autoValidation) throws Exception {
		dialog = SwingTests.onEdt(() -> new DefaultOkCancelEditeurDialog(null, "Personne", personne, true));
		// Open is queued on the event thread and not awaited, so the test carries on while the
		// dialog is up. showingDialog waits until the dialog is shown.
		SwingUtilities.invokeLater(() -> dialog.open(view, true, autoValidation));
		SwingTests.showingDialog("Personne");
	}

	private JButton button(String text) {
		return SwingTests.find(dialog, JButton.class, text);
	}

	private List<Object> reportList() {
		// Copies the report list's messages into a List so they can be compared with the expected
		// messages.
		ListModel messages = SwingTests.find(dialog, JList.class, null).getModel();
		Object[] elements = new Object[messages.getSize()];
		for (int i = 0; i < elements.length; i++) {
			elements[i] = messages.getElementAt(i);
		}
		return Arrays.asList(elements);
	}
}
