/*
 * Checks the checker from SecurityHome against the test permission file: valider is granted to
 * alice only, and an action she is not listed for is refused.
 */
package com.ralleto.sofaxis.tools.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralleto.sofaxis.tools.security.FileBasedSecurityCheckerImpl.SimplePrincipal;

import org.junit.Test;

/** Permissions lues dans le FileBasedSecurityChecker.xml des tests. */
public class SecurityHomeTest {
	@Test
	public void grantsAnActionToItsListedUsersOnly() {
		SecurityChecker checker = SecurityHome.getSecurityChecker();
		assertTrue(checker.canDo(new SimplePrincipal("alice"), "valider"));
		assertFalse(checker.canDo(new SimplePrincipal("bob"), "valider"));
		assertFalse(checker.canDo(new SimplePrincipal("alice"), "supprimer"));
		// The dummy checker refuses even the action alice is granted.
		assertFalse(new DummySecurityCheckImpl().canDo(new SimplePrincipal("alice"), "valider"));
	}
}
