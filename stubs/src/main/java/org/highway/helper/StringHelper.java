/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.helper;

public final class StringHelper {
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}

	private StringHelper() {
	}
}
