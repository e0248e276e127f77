/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.database;

import org.hibernate.cfg.Configuration;

/** Base des accès aux données : la base décrite par le hibernate.cfg.xml de l'application. */
public abstract class DatabaseAccessBase {
	private static final Database database = new Database(new Configuration().configure().buildSessionFactory());

	protected static Database getDatabase() {
		return database;
	}
}
