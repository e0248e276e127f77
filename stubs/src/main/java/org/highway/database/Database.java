/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.database;

import org.hibernate.SessionFactory;

/** Base de données servie par une SessionFactory Hibernate. */
public class Database {
	private final SessionFactory sessionFactory;

	public Database(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public DatabaseSession openSession() {
		return new DatabaseSession(sessionFactory.openSession());
	}
}
