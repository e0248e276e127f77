/*
 * Implements a JTA TransactionManager over the Highway database layer using a per-thread stack of
 * transactions. Each begin opens a new database session, starts its Hibernate transaction, pushes
 * it and makes its session the request context's current one; commit and rollback pop the top
 * entry and restore the session beneath. If the stack is empty at begin, a session already in the
 * request context is pushed first as a placeholder with no Hibernate transaction, so it can be
 * restored afterwards. The session key, the database and the Hibernate session are reached by
 * reading private fields through reflection.
 */
package com.ralleto.sofaxis.tools.transaction;

import java.lang.reflect.Field;
import java.util.Stack;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

import org.hibernate.classic.Session;
import org.highway.database.Database;
import org.highway.database.DatabaseAccessBase;
import org.highway.database.DatabaseSession;
import org.highway.domain.AccessImplAbstract;
import org.highway.exception.TechnicalException;
import org.highway.service.context.RequestContextHome;

public class HighwaySimpleTM implements TransactionManager {

    /**
     * Holds one DatabaseSession and a javax.transaction.Status code; hbTrans stays null until
     * begin, which is how the manager tells a placeholder entry from a real transaction.
     */
    private static class SimpleTransaction implements UserTransaction {

        private DatabaseSession dbs;
        private int status;
        private org.hibernate.Transaction hbTrans;
        /**
         * Resolved once from the class of the first session seen, then reused for every later
         * instance.
         */
        private static Field sessionField;

        /**
         * Reads the private "session" field of the DatabaseSession to reach the underlying
         * Hibernate Session; any reflection failure is rethrown as TechnicalException.
         */
        private Session getSession() {
            if (sessionField == null) {
                try {
                    sessionField = dbs.getClass().getDeclaredField("session");
                    sessionField.setAccessible(true);
                } catch (Exception e) {
                    throw new TechnicalException(e);
                }
            }
            try {
                return (Session) sessionField.get(dbs);
            } catch (Exception e) {
                throw new TechnicalException(e);
            }
        }
        
        SimpleTransaction(DatabaseSession dbs) {
            this.dbs = dbs;
            this.status = Status.STATUS_NO_TRANSACTION;
        }

        public DatabaseSession getDatabaseSession() {
            return dbs;
        }

        public void begin() throws NotSupportedException, SystemException {
            // A second begin on the same wrapper is refused; nesting is handled by the manager
            // pushing a new wrapper instead.
            if (hbTrans != null) {
                throw new NotSupportedException("Transactions imbriquées non supportées.");
            }
            hbTrans = getSession().beginTransaction();
            status = Status.STATUS_ACTIVE;
        }

        public void commit() throws RollbackException, HeuristicMixedException,
                HeuristicRollbackException, SecurityException, IllegalStateException,
                SystemException {
            // A transaction flagged by setRollbackOnly never commits: it is rolled back, then
            // RollbackException is thrown.
            if (status == Status.STATUS_MARKED_ROLLBACK) {
                rollback();
                throw new RollbackException();
            }
            if (hbTrans == null) {
                throw new SystemException("Pas de transaction en cours");
            }
            // If the Hibernate commit throws, the status stays COMMITTING.
            status = Status.STATUS_COMMITTING;
            hbTrans.commit();
            status = Status.STATUS_COMMITTED;            
        }

        public void rollback() throws IllegalStateException, SecurityException,
                SystemException {
            if (hbTrans == null) {
                throw new SystemException("Pas de transaction en cours");
            }
            status = Status.STATUS_ROLLING_BACK;
            hbTrans.rollback();
            status = Status.STATUS_ROLLEDBACK;            
        }

        public void setRollbackOnly() throws IllegalStateException, SystemException {
            // Only sets the flag; the actual rollback happens when commit is called.
            status = Status.STATUS_MARKED_ROLLBACK;
        }

        public int getStatus() throws SystemException {
            return status;
        }

        public void setTransactionTimeout(int timeout) throws SystemException {
            /* Ignoré */
        }        
    }

    private Database db = null;
    private Object sessionContextKey = null;
    /**
     * Each thread gets its own stack, created on first access, so nesting is tracked per thread.
     */
    private ThreadLocal transContext = new ThreadLocal() {
        @Override
        protected Object initialValue() {
            return new Stack();
        }
    };

    /**
     * Reads the static key under which the request context stores the current DatabaseSession;
     * failure aborts construction with TechnicalException.
     */
    public HighwaySimpleTM() {
        try {
            Field sckField = AccessImplAbstract.class.getDeclaredField("SESSION_CONTEXT_KEY");
            sckField.setAccessible(true);
            sessionContextKey = sckField.get(null);
        } catch (Exception e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Looks up the static "database" field lazily on first use and caches it in db.
     */
    private Database getDatabase() {
        if (db == null) {
            try {
                Field dbField = DatabaseAccessBase.class.getDeclaredField("database");
                dbField.setAccessible(true);
                db = (Database) dbField.get(null);
            } catch (Exception e) {
                throw new TechnicalException(e);
            }
        }
        return db;
    }

    private DatabaseSession getCurrentDatabaseSession() {
        return (DatabaseSession) RequestContextHome.getRequestContext().getResource(sessionContextKey);
    }

    private void setCurrentDatabaseSession(DatabaseSession dbs) {
        RequestContextHome.getRequestContext().setResource(sessionContextKey, dbs);
    }

    private Stack getTransContext() {
        return (Stack) transContext.get();
    }

    /**
     * Example: empty stack with session S0 in the request context gives [placeholder(S0), T(S1)]
     * with S1 current; a further begin pushes T(S2) and makes S2 current. The new transaction is
     * begun before it is pushed, so if begin throws it never enters the stack.
     */
    private SimpleTransaction pushNewTransaction() throws NotSupportedException, SystemException {
        Stack s = getTransContext();
        if (s.isEmpty()) {
            DatabaseSession dbs = getCurrentDatabaseSession();
            if (dbs != null) {
                s.push(new SimpleTransaction(dbs));
            }
        }
        SimpleTransaction tran = new SimpleTransaction(getDatabase().openSession());
        tran.begin();
        s.push(tran);
        setCurrentDatabaseSession(tran.getDatabaseSession());
        return tran;
    }

    /**
     * Example: popping T(S1) from [placeholder(S0), T(S1)] restores S0 as current and then drops
     * the placeholder, leaving the stack empty; from [T(S1), T(S2)] it pops T(S2) and S1 becomes
     * current. Popping an empty stack throws EmptyStackException.
     */
    private SimpleTransaction popTransaction() {
        Stack s = getTransContext();
        SimpleTransaction tran = (SimpleTransaction) s.pop();
        if (!s.isEmpty()) {
            setCurrentDatabaseSession(((SimpleTransaction) s.peek()).getDatabaseSession());
            if (((SimpleTransaction) s.peek()).hbTrans == null) {
                s.pop();
            }
        } else {
            setCurrentDatabaseSession(null);
        }
        return tran;
    }

    public void begin() throws NotSupportedException, SystemException {
        pushNewTransaction();
    }

    public void commit() throws RollbackException, HeuristicMixedException,
            HeuristicRollbackException, SecurityException, IllegalStateException,
            SystemException {
        // The entry is popped and the previous session restored before committing, so the stack is
        // unwound even when commit throws.
        SimpleTransaction tran = popTransaction();
        tran.commit();
    }

    /**
     * Reports the status of the top entry, the innermost transaction begun on this thread.
     */
    public int getStatus() throws SystemException {
        Stack s = getTransContext();
        if (s.isEmpty()) {
            return Status.STATUS_NO_TRANSACTION;
        } else {
            return ((SimpleTransaction) s.peek()).getStatus();
        }
    }

    public Transaction getTransaction() throws SystemException {
        return null;
    }

    public void resume(Transaction transaction) throws InvalidTransactionException,
            IllegalStateException, SystemException {
    }

    public void rollback() throws IllegalStateException, SecurityException,
            SystemException {
        SimpleTransaction tran = popTransaction();
        tran.rollback();
    }

    public void setRollbackOnly() throws IllegalStateException, SystemException {
        // Marks only the innermost transaction; with an empty stack peek throws
        // EmptyStackException.
        Stack s = getTransContext();
        ((SimpleTransaction) s.peek()).setRollbackOnly();
    }

    public void setTransactionTimeout(int timeout) throws SystemException {
        /* Ignoré */
    }

    public Transaction suspend() throws SystemException {
        return null;
    }
}
