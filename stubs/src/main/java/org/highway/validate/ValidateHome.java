/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.validate;

/** Valide les beans par le validateur global. */
public final class ValidateHome {
	private static JavaBeanGlobalValidator globalValidator = new JavaBeanGlobalValidator();

	public static void setGlobalValidator(JavaBeanGlobalValidator validator) {
		globalValidator = validator;
	}

	public static void validate(Object bean, ValidateContext context) {
		globalValidator.validate(bean, context);
	}

	private ValidateHome() {
	}
}
