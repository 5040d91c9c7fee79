/*
 * Creates and finds message log entries keyed by client id. Creation and the remote lookup use the
 * remote home, and getMessageLogLocal uses the local home. Each checked EJB, RMI or naming failure
 * is rethrown as SuDuelKuServerException with the cause attached, so callers handle one exception
 * type.
 */
package ssd.mse.server.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import ssd.mse.server.exceptions.SuDuelKuServerException;

public class EJBMessageLogUtil {
    /**
     * Creates a MessageLog row.
     *
     */
    public static MessageLog createMessageLog(int clientID, int messageID) throws SuDuelKuServerException {
        try {
            // The ints are boxed because the home takes Integer arguments. The client id becomes
            // the primary key, since ejbCreate returns it, so each client has at most one log row
            // holding a single message id.
            return getMessageLogHome().create(new Integer(clientID), new Integer(messageID));
        } catch (CreateException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        }
    }

    public static MessageLog getMessageLog(int clientID) throws SuDuelKuServerException {
        try {
            // A FinderException, meaning no row exists for this client, is wrapped without
            // printing a stack trace, unlike the RMI failure.
            return getMessageLogHome().findByPrimaryKey(new Integer(clientID));
        } catch (FinderException e) {
            throw new SuDuelKuServerException(e);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        }
    }

    public static MessageLogLocal getMessageLogLocal(int clientID) throws SuDuelKuServerException {
        try {
            // The local home declares no RemoteException, so only the finder failure needs
            // wrapping here.
            return getMessageLogLocalHome().findByPrimaryKey(new Integer(clientID));
        } catch (FinderException e) {
            throw new SuDuelKuServerException(e);
        }
    }

    // HELPERS

    /**
     * Locates the Message Log Home.
     */
    public static MessageLogHome getMessageLogHome() throws SuDuelKuServerException {
        try {
            return EJBLocator.getMessageLogHome();
        } catch (NamingException e) {
            throw new SuDuelKuServerException(e);
        }
    }

    /**
     * Locates the Message Log Local Home.
     */
    public static MessageLogLocalHome getMessageLogLocalHome() throws SuDuelKuServerException {
        try {
            return EJBLocator.getMessageLogLocalHome();
        } catch (NamingException e) {
            throw new SuDuelKuServerException(e);
        }
    }
}
