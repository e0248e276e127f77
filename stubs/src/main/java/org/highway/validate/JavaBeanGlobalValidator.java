/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.validate;

import org.highway.exception.TechnicalException;

/** Valide un bean par le validateur écrit à côté de sa classe, ou d'une de ses super-classes. */
public class JavaBeanGlobalValidator {
	public void validate(Object bean, ValidateContext context) {
		for (Class type = bean.getClass(); type != null; type = type.getSuperclass()) {
			Validator validator;
			try {
				validator = (Validator) Class.forName(type.getName() + "Validator", true, type.getClassLoader()).newInstance();
			} catch (ClassNotFoundException cnfe) {
				continue;
			} catch (Exception e) {
				throw new TechnicalException(e);
			}
			validator.validate(bean, context);
			return;
		}
	}
}
