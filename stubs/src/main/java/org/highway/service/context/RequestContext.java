/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.service.context;

import java.util.HashMap;
import java.util.Map;

/** Ressources de la requête en cours. */
public class RequestContext {
	private final Map<Object, Object> resources = new HashMap<Object, Object>();

	public Object getResource(Object key) {
		return resources.get(key);
	}

	public void setResource(Object key, Object value) {
		resources.put(key, value);
	}
}
