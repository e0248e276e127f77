/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.exception;

/** Erreur technique, non vérifiée. */
public class TechnicalException extends RuntimeException {
	public TechnicalException(String message) {
		super(message);
	}

	public TechnicalException(Throwable cause) {
		super(cause);
	}

	public TechnicalException(String message, Throwable cause) {
		super(message, cause);
	}
}
