/*
 * Tests Locator through a fresh copy of the class for each call to locatorReading. The custom
 * class loader redirects locators.xml to a test file, so the static initialisation runs again with
 * that configuration.
 */
package com.ralleto.sofaxis.tools.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;

import org.highway.exception.TechnicalException;
import org.highway.service.dynamic.DynamicLocator;
import org.highway.service.ejb.EjbLocator;
import org.junit.Test;

/** Le Locator, chargé à chaque fois avec un locators.xml d'application. */
public class LocatorTest {
	@Test
	public void findsServicesByDefaultAndPerClassLocator() throws Exception {
		Class<?> locator = locatorReading("locators-ejb.xml");
		// One EchoServiceImpl instance is returned for access, business and application lookups.
		Object service = locator.getMethod("getAccessService", Class.class).invoke(null, EchoService.class);
		assertTrue(service instanceof EchoServiceImpl);
		assertSame(service, locator.getMethod("getBusinessService", Class.class).invoke(null, EchoService.class));
		assertSame(service, locator.getMethod("getApplicationService", Class.class).invoke(null, EchoService.class));

		// Reads the private static locators map by reflection. EchoService maps to an EjbLocator,
		// and the applicationLocators key to a DynamicLocator.
		Field field = locator.getDeclaredField("locators");
		field.setAccessible(true);
		Map<?, ?> locators = (Map<?, ?>) field.get(null);
		assertEquals(EjbLocator.class, locators.get(EchoService.class.getName()).getClass());
		assertEquals(DynamicLocator.class, locators.get("com.ralleto.sofaxis.tools.locator.applicationLocators").getClass());
	}

	@Test
	public void refusesAnUnknownLocator() throws Exception {
		try {
			locatorReading("locators-inconnu.xml");
			fail();
		} catch (ExceptionInInitializerError expected) {
			assertTrue(expected.getCause() instanceof TechnicalException);
		}
	}

	/** Charge une autre classe Locator, qui lit le fichier donné à la place de locators.xml. */
	private static Class<?> locatorReading(final String configuration) throws Exception {
		final ClassLoader parent = LocatorTest.class.getClassLoader();
		ClassLoader loader = new ClassLoader(parent) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Only Locator is defined here. Every other class comes from the parent, so
				// EchoService and the test see the same classes.
				if (!name.equals(Locator.class.getName())) {
					return super.loadClass(name, resolve);
				}
				// Defines a new Locator class from the parent's class bytes, with its own fresh
				// static state.
				try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] code = in.readAllBytes();
					return defineClass(name, code, 0, code.length);
				} catch (IOException ioe) {
					throw new ClassNotFoundException(name, ioe);
				}
			}

			@Override
			public URL getResource(String name) {
				// Any resource name ending in /locators.xml is swapped for the given configuration
				// file; other names pass through unchanged.
				return parent.getResource(name.endsWith("/locators.xml") ? name.replace("locators.xml", configuration) : name);
			}
		};
		// Initialising now runs the static initialiser inside the test, where its failure can be
		// caught.
		return Class.forName(Locator.class.getName(), true, loader);
	}
}
