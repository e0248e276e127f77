package com.ralleto.sofaxis.tools.swing.core;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Outils des tests Swing : tout ce qui touche aux composants passe par le thread des événements. */
final class SwingTests {
	/**
	 * Must not be called from the event thread, where invokeAndWait throws an Error. A checked
	 * exception from call is rethrown on the caller's thread. Errors such as AssertionError reach
	 * invokeAndWait instead, which wraps them in an InvocationTargetException.
	 */
	static <T> T onEdt(final Callable<T> call) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	static void onEdt(final Runnable run) throws Exception {
		SwingUtilities.invokeAndWait(run);
	}

	/** Le premier composant du type donné dans l'arbre, et qui répond au nom donné s'il en a un. */
	static <T extends Component> T find(Component root, Class<T> type, String name) {
		if (type.isInstance(root) && (name == null || name.equals(textOf(root)))) {
			return type.cast(root);
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				T found = find(child, type, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Attend qu'une boîte de ce titre s'affiche. */
	static JDialog showingDialog(String title) throws Exception {
		// Makes 100 tries, 100 ms apart, about ten seconds in all, before failing.
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
					return (JDialog) window;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("Pas de boîte " + title);
	}

	static void closeAllWindows() throws Exception {
		onEdt(() -> {
			// Disposes every window in the JVM, not only those opened by the current test.
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	private static String textOf(Component component) {
		return component instanceof javax.swing.AbstractButton ? ((javax.swing.AbstractButton) component).getText() : null;
	}

	private SwingTests() {
	}
}
