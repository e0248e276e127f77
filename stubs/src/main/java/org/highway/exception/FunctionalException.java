/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.exception;

/** Erreur fonctionnelle, vérifiée. */
public class FunctionalException extends Exception {
}
