/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.validate;

/** Validateur qu'une application écrit à côté de son bean, nommé d'après la classe du bean suivie de Validator. */
public interface Validator {
	void validate(Object bean, ValidateContext context);
}
