/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.service;

public interface ServiceLocator {
	Service getService(Class serviceClass);
}
