/*
 * Debug flag fixed at class load; true only when socle.debug.enable is "true".
 */
package com.ralleto.sofaxis.tools.debug;

public class DebugUtils {
	public static final boolean DEBUG = Boolean.parseBoolean(System
			.getProperty("socle.debug.enable"));
}
