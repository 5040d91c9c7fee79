package ssd.mse.server.ejb;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * A collection of static utility methods to manage server player operations.
 *
 */
public class EJBServerPlayerUtil {

    /**
     * Returns a newly created server player.
     *
     * @param email
     * @param name
     * @return
     * @throws SuDuelKuServerException
     * @throws java.rmi.RemoteException
     */
    public static ServerPlayer createServerPlayer(String email, String name) throws SuDuelKuServerException,
            java.rmi.RemoteException {
        try {
            // Remote failures pass through as RemoteException. Only a CreateException is wrapped,
            // and its message includes the player name.
            return getServerPlayerHome().create(email, name);
        } catch (CreateException e) {
            e.printStackTrace();
            String msgerr = java.text.MessageFormat.format("The player {0} could not be created.",
                    new Object[] { name });
            throw new SuDuelKuServerException(msgerr, e);
        }
    }

    /**
     * Returns a newly created local server player.
     *
     * @param email
     * @param name
     * @return
     * @throws SuDuelKuServerException
     * @throws java.rmi.RemoteException
     */
    public static ServerPlayerLocal createServerPlayerLocal(String email, String name) throws SuDuelKuServerException,
            java.rmi.RemoteException {
        try {
            // createLocal is called on the local home. Any CreateException is wrapped in a
            // SuDuelKuServerException.
            return getServerPlayerLocalHome().createLocal(email, name);
        } catch (CreateException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException("A communication error with the naming server occurred.", e);
        }
    }

    /**
     * Returns the player specified by the given primary key.
     *
     * @param playerEmail
     * @return the player specified by the given primary key.
     * @throws SuDuelKuServerException
     * @throws java.rmi.RemoteException
     */
    public static ServerPlayer getPlayer(String playerEmail) throws SuDuelKuServerException, java.rmi.RemoteException {
        try {
            // The player's email is the primary key. A FinderException becomes a message that
            // names the email.
            return getServerPlayerHome().findByPrimaryKey(playerEmail);
        } catch (FinderException e) {
            String msgerr = java.text.MessageFormat.format("The player {0} was not found.",
                    new Object[] { playerEmail });
            throw new SuDuelKuServerException(msgerr, e);
        }
    }

    /**
     * Returns a local player specified by the given primary key.
     * @param playerEmail
     * @return the player specified by the given primary key.
     * @throws SuDuelKuServerException
     */
    public static ServerPlayerLocal getPlayerLocal(String playerEmail) throws SuDuelKuServerException {
        try {
            // Looks up the same key through the local home, which declares no RemoteException.
            return getServerPlayerLocalHome().findByPrimaryKey(playerEmail);
        } catch (FinderException e) {
            String msgerr = java.text.MessageFormat.format("The player {0} was not found.",
                    new Object[] { playerEmail });
            throw new SuDuelKuServerException(msgerr, e);
        }
    }

    /**
     * Returns the Server Player Home.
     * @return the Server Player Home.
     * @throws SuDuelKuServerException
     */
    public static ServerPlayerHome getServerPlayerHome() throws SuDuelKuServerException {
        try {
            return EJBLocator.getServerPlayerHome();
        } catch (NamingException e) {
            throw new SuDuelKuServerException("A communication error with the naming server occurred.", e);
        }
    }

    /**
     * Returns the Server Player Local Home.
     * @return the Server Player Local Home.
     * @throws SuDuelKuServerException
     */
    public static ServerPlayerLocalHome getServerPlayerLocalHome() throws SuDuelKuServerException {
        try {
            return EJBLocator.getServerPlayerLocalHome();
        } catch (NamingException e) {
            throw new SuDuelKuServerException("A communication error with the naming server occurred.", e);
        }
    }

    /**
     * Indicates if a player with the given email is registered in the data base
     * @param playerEmail
     * @return
     * @throws SuDuelKuServerException 
     * @throws java.rmi.RemoteException 
     */
    public static boolean playerExists(String playerEmail) throws SuDuelKuServerException, java.rmi.RemoteException {
        try {
            // Existence is tested with a finder call whose result is discarded. Only a
            // FinderException maps to false; naming and remote failures still propagate.
            getServerPlayerHome().findByPrimaryKey(playerEmail);
            return true;
        } catch (FinderException e) {
            return false;
        }
    }
}
