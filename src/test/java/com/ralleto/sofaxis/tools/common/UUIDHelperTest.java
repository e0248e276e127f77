package com.ralleto.sofaxis.tools.common;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UUIDHelperTest {
	@Test
	public void makesShortUniqueKeys() {
		String key = UUIDHelper.newUUID();
		assertTrue(key, key.matches("[0-9A-F]{8}-[0-9A-F]"));
		assertNotEquals(key, UUIDHelper.newUUID());
	}
}
