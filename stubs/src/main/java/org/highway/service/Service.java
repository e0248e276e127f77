/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.service;

/** Marqueur des services. */
public interface Service {
}
