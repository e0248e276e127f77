/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.service.dynamic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.highway.exception.TechnicalException;
import org.highway.service.Service;
import org.highway.service.ServiceLocator;

/** Sert une instance par interface : celle de la classe nommée d'après l'interface suivie de Impl. */
public class DynamicLocator implements ServiceLocator {
	private static final Map<Class, Service> services = new ConcurrentHashMap<Class, Service>();

	public Service getService(Class serviceClass) {
		Service service = services.get(serviceClass);
		if (service == null) {
			try {
				service = (Service) Class.forName(serviceClass.getName() + "Impl").newInstance();
			} catch (Exception e) {
				throw new TechnicalException("Pas d'implémentation pour le service " + serviceClass.getName(), e);
			}
			services.put(serviceClass, service);
		}
		return service;
	}
}
