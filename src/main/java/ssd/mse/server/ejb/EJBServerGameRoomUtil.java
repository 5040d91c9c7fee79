/*
 * Finds and creates server game rooms through the remote game room home, keyed by the client-side
 * game room id. The home lookup and each bean call turn naming, RMI, finder and create failures
 * into SuDuelKuServerException with a readable message and the original cause.
 */
package ssd.mse.server.ejb;

import javax.naming.NamingException;

import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * A collection of static utility methods to manage server game-room operations.
 **/
public class EJBServerGameRoomUtil {

    public static ServerGameRoomHome getServerGameRoomHome() throws SuDuelKuServerException {
        try {
            return EJBLocator.getServerGameRoomHome();
        } catch (NamingException e) {
            throw new SuDuelKuServerException("A communication error with the naming server occurred.", e);
        }
    }

    /**
     * Returns the game room
     * @param gameRoomClientId Client game room id
     * @return the game room
     * @throws SuDuelKuServerException If an error occurs
     */
    public static ServerGameRoom getGameRoom(Integer gameRoomClientId) throws SuDuelKuServerException {
        try {
            // A missing room raises FinderException and is reported as not found, while an RMI
            // failure is reported as an unexpected error. Both print the stack trace before
            // rethrowing.
            return getServerGameRoomHome().findByPrimaryKey(gameRoomClientId);
        } catch (java.rmi.RemoteException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException("An unexpected error occured and the game room could not be found.", e);
        } catch (javax.ejb.FinderException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException("The game room was not found.", e);
        }
    }

    public static ServerGameRoom createServerGameRoom(Integer gameRoomClientId, Byte clientId)
            throws SuDuelKuServerException {
        try {
            // The room id and the client id, passed as a Byte, go unchanged to the home's create.
            return getServerGameRoomHome().create(gameRoomClientId, clientId);
        } catch (java.rmi.RemoteException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException("An unexpected error occured and the game room could not be created.", e);
        } catch (javax.ejb.CreateException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException("The game room could not be created.", e);
        }
    }

}
