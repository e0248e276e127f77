/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.service.dynamic;

import org.highway.service.Service;

/** Marqueur des services servis par le {@link DynamicLocator}. */
public interface DynamicService extends Service {
}
