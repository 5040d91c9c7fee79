/*
 * Helpers for bean-managed JTA transactions. getInitContext creates a naming context,
 * getUserTransaction looks up the UserTransaction through it, and begin, commit and rollback drive
 * that transaction. A caller must call begin before commit or rollback on the same
 * UserTransaction. Every failure caught here is printed and rethrown as SuDuelKuServerException,
 * so only the cause distinguishes, for example, a rollback during commit from a system error.
 */
package ssd.mse.server.ejb;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Helper methods for JTA Transactions
 */
public class EJBTransactionUtil {

    protected static InitialContext getInitContext() throws SuDuelKuServerException {
        try {
            return new InitialContext();
        } catch (NamingException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        }
    }

    /**
     * Gets a JTA userTransaction from the naming service
     * @param initCtx Initial naming context
     * @return UserTransaction
     * @throws SuDuelKuServerException If an error occurs
     */
    protected static UserTransaction getUserTransaction(InitialContext initCtx) throws SuDuelKuServerException {
        try {
            // java:comp/UserTransaction is the standard Java EE JNDI name under which the
            // container exposes its UserTransaction.
            return (UserTransaction) initCtx.lookup("java:comp/UserTransaction");
        } catch (NamingException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        }
    }

    protected static void begin(UserTransaction ut) throws SuDuelKuServerException {
        try {
            // begin throws NotSupportedException when the thread is already associated with a
            // transaction, because JTA does not support nested transactions.
            ut.begin();
        } catch (NotSupportedException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        } catch (SystemException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        }
    }

    protected static void commit(UserTransaction ut) throws SuDuelKuServerException {
        try {
            ut.commit();
        } catch (SecurityException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        } catch (RollbackException e) {
            // RollbackException means the transaction was rolled back instead of committed. The
            // two heuristic exceptions mean that some or all resources decided the outcome on
            // their own.
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        } catch (HeuristicMixedException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        } catch (HeuristicRollbackException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        } catch (SystemException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        }
    }

    protected static void rollback(UserTransaction ut) throws SuDuelKuServerException {
        try {
            // rollback also fails with IllegalStateException when the thread has no active
            // transaction.
            ut.rollback();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        } catch (SecurityException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        } catch (SystemException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        }
    }

}
