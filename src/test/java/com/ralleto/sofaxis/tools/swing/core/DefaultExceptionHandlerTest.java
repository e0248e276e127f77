/*
 * Installs DefaultExceptionHandler as the default handler and lets a thread die with an exception.
 * It then finds the Erreur dialog and checks that its text area starts with the stack trace.
 */
package com.ralleto.sofaxis.tools.swing.core;

import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;
import javax.swing.JTextArea;

import org.junit.Test;

public class DefaultExceptionHandlerTest {
	@Test
	public void showsAnUncaughtExceptionInAnErrorDialog() throws Exception {
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler());
		try {
			Thread thread = new Thread(() -> {
				throw new IllegalStateException("Panne du réseau");
			});
			thread.start();
			thread.join();
		} finally {
			// Restores the previous handler so later tests are unaffected.
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
		JDialog dialog = SwingTests.showingDialog("Erreur");
		try {
			String stackTrace = SwingTests.onEdt(() -> SwingTests.find(dialog, JTextArea.class, null).getText());
			assertTrue(stackTrace, stackTrace.startsWith("java.lang.IllegalStateException: Panne du réseau"));
		} finally {
			SwingTests.closeAllWindows();
		}
	}
}
