/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.service.ejb;

import org.highway.service.dynamic.DynamicLocator;

/** Tient lieu de conteneur EJB : sert la même implémentation locale que le {@link DynamicLocator}. */
public class EjbLocator extends DynamicLocator {
}
