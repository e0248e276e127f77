/*
 * Shows any exception that no handler caught in a dialog opened by UncaughtExceptionControler.
 */
package com.ralleto.sofaxis.tools.swing.core;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
	public void uncaughtException(Thread t, Throwable e) {
		UncaughtExceptionControler.Get().openDialog(e);
	}
}
