package com.ralleto.sofaxis.tools.swing.core;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
	public void uncaughtException(Thread t, Throwable e) {
		final UncaughtExceptionControler ucec = UncaughtExceptionControler.Get();
		ucec.openDialog(e);
	}
}
