/*
 * Checks that newUUID gives upper-case hexadecimal in the 8-4-4-4-12 layout and that two calls
 * differ.
 */
package com.ralleto.sofaxis.tools.common;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UUIDHelperTest {
	@Test
	public void makesUniqueKeys() {
		String key = UUIDHelper.newUUID();
		assertTrue(key, key.matches("[0-9A-F]{8}(-[0-9A-F]{4}){3}-[0-9A-F]{12}"));
		assertNotEquals(key, UUIDHelper.newUUID());
	}
}
