/*
 * Exercises the transaction manager against the request's database session: each test begins a
 * transaction, inserts a Contrat row keyed by a fresh UUID over the session's JDBC connection,
 * ends it by commit, rollback or rollback-only, then counts that row in a new transaction.
 * AccessImplAbstract caches the session in the thread's request context, so these helpers share
 * one session per thread until that entry is cleared.
 */
package com.ralleto.sofaxis.tools.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ralleto.sofaxis.tools.common.UUIDHelper;

import java.lang.reflect.Field;

import javax.transaction.RollbackException;
import javax.transaction.Status;

import org.highway.database.DatabaseSession;
import org.highway.domain.AccessImplAbstract;
import org.highway.service.context.RequestContextHome;
import org.junit.Test;

/** Transactions sur les sessions de base de données du framework. */
public class HighwaySimpleTMTest {
	private final HighwaySimpleTM tm = new HighwaySimpleTM();
	private final AccessImplAbstract access = new AccessImplAbstract() {
	};

	@Test
	public void keepsWhatIsCommitted() throws Exception {
		assertEquals(Status.STATUS_NO_TRANSACTION, tm.getStatus());
		tm.begin();
		assertEquals(Status.STATUS_ACTIVE, tm.getStatus());
		String id = insert();
		tm.commit();
		assertEquals(Status.STATUS_NO_TRANSACTION, tm.getStatus());
		assertEquals(1, count(id));
	}

	@Test
	public void dropsWhatIsRolledBack() throws Exception {
		tm.begin();
		String id = insert();
		tm.rollback();
		assertEquals(Status.STATUS_NO_TRANSACTION, tm.getStatus());
		assertEquals(0, count(id));
	}

	@Test
	public void rollsBackATransactionMarkedRollbackOnly() throws Exception {
		tm.begin();
		String id = insert();
		tm.setRollbackOnly();
		assertEquals(Status.STATUS_MARKED_ROLLBACK, tm.getStatus());
		try {
			// Committing a rollback-only transaction must throw RollbackException and still leave
			// no row.
			tm.commit();
			fail();
		} catch (RollbackException expected) {
			// la transaction a été annulée
		}
		assertEquals(0, count(id));
	}

	@Test
	public void leavesNoRequestSessionToTheNextRequest() throws Exception {
		DatabaseSession first = access.getSession();
		tm.begin();
		tm.commit();
		// Committing leaves the cached session in place, so the same thread keeps getting it.
		assertSame(first, access.getSession());
		// la requête suivante sur le même thread part sans session
		Field key = AccessImplAbstract.class.getDeclaredField("SESSION_CONTEXT_KEY");
		key.setAccessible(true);
		// Setting the private key's entry to null makes the next getSession open and cache a new
		// session, which the last assertion checks.
		RequestContextHome.getRequestContext().setResource(key.get(null), null);
		tm.begin();
		tm.commit();
		assertNotSame(first, access.getSession());
	}

	private String insert() throws Exception {
		String id = UUIDHelper.newUUID();
		access.getSession().getConnection().createStatement().executeUpdate("INSERT INTO Contrat (id) VALUES ('" + id + "')");
		return id;
	}

	private int count(String id) throws Exception {
		tm.begin();
		int count = access.getSession().select("from Contrat where id = '" + id + "'").size();
		tm.commit();
		return count;
	}
}
