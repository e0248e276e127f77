/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.domain;

import org.highway.database.DatabaseAccessBase;
import org.highway.database.DatabaseSession;
import org.highway.service.context.RequestContext;
import org.highway.service.context.RequestContextHome;

/** Base des implémentations d'accès : la session est celle du contexte de la requête. */
public abstract class AccessImplAbstract extends DatabaseAccessBase {
	private static final Object SESSION_CONTEXT_KEY = AccessImplAbstract.class.getName() + ".session";

	public DatabaseSession getSession() {
		RequestContext context = RequestContextHome.getRequestContext();
		DatabaseSession session = (DatabaseSession) context.getResource(SESSION_CONTEXT_KEY);
		if (session == null) {
			session = getDatabase().openSession();
			context.setResource(SESSION_CONTEXT_KEY, session);
		}
		return session;
	}
}
