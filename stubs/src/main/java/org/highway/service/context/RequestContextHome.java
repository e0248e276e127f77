/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.service.context;

/** Donne le contexte de requête du thread courant. */
public final class RequestContextHome {
	private static final ThreadLocal<RequestContext> context = new ThreadLocal<RequestContext>() {
		@Override
		protected RequestContext initialValue() {
			return new RequestContext();
		}
	};

	public static RequestContext getRequestContext() {
		return context.get();
	}

	private RequestContextHome() {
	}
}
