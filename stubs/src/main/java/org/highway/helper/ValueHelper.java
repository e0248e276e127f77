/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.helper;

public final class ValueHelper {
	public static boolean equals(Object x, Object y) {
		return x == null ? y == null : x.equals(y);
	}

	private ValueHelper() {
	}
}
