/* Stand-in for the Highway framework, which no registry serves: only what sofaxis-tools calls. */
package org.highway.database;

import java.sql.Connection;
import java.util.List;

import org.hibernate.classic.Session;

/** Session sur la base de données, autour d'une session Hibernate. */
public class DatabaseSession {
	private final Session session;

	DatabaseSession(Session session) {
		this.session = session;
	}

	public List select(String hql) {
		return session.createQuery(hql).list();
	}

	public void insert(Object valueObject) {
		session.save(valueObject);
	}

	public Connection getConnection() {
		return session.connection();
	}
}
