package com.ralleto.sofaxis.tools.swing.core;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/** Montre à l'utilisateur les exceptions non rattrapées. */
public final class UncaughtExceptionControler {
	private static final UncaughtExceptionControler INSTANCE = new UncaughtExceptionControler();

	/**
	 * Returns the single shared instance.
	 */
	public static UncaughtExceptionControler Get() {
		return INSTANCE;
	}

	private UncaughtExceptionControler() {
	}

	/**
	 * Ouvre, sur le thread des événements, une boîte modale d'erreur qui montre
	 * l'exception et sa pile d'appels.
	 */
	public void openDialog(final Throwable throwable) {
		// invokeLater lets any thread call this while Swing components are built on the event
		// thread. The call returns before the dialog is shown.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				StringWriter stackTrace = new StringWriter();
				throwable.printStackTrace(new PrintWriter(stackTrace));
				JTextArea stackTraceArea = new JTextArea(stackTrace.toString(), 15, 60);
				stackTraceArea.setEditable(false);
				// The null parent centres the dialog on screen. It shows the exception's text
				// above its scrollable stack trace.
				JOptionPane.showMessageDialog(null, new Object[] { throwable.toString(), new JScrollPane(stackTraceArea) },
						"Erreur", JOptionPane.ERROR_MESSAGE);
			}
		});
	}
}
