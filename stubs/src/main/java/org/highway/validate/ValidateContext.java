/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.validate;

import java.util.ArrayList;
import java.util.List;

/** Relevé des problèmes trouvés en validant un objet. */
public class ValidateContext {
	private final List<Problem> problems = new ArrayList<Problem>();

	public void addProblem(String propertyName, String message) {
		problems.add(new Problem(propertyName, message));
	}

	public List<Problem> getProblems() {
		return problems;
	}

	public boolean isInvalid() {
		return !problems.isEmpty();
	}

	/** Un problème : la propriété en cause et son message. */
	public static class Problem {
		private final String propertyName;
		private final String message;

		Problem(String propertyName, String message) {
			this.propertyName = propertyName;
			this.message = message;
		}

		public String getPropertyName() {
			return propertyName;
		}

		public String getMessage() {
			return message;
		}
	}
}
