/*
 * Wraps the server game bean homes. It finds and creates games by name, lists a game's squares and
 * players, replaces a game's player set, and removes a game through the local home. Remote calls
 * go through getServerGameHome and local ones through getServerGameLocalHome, while squares are
 * fetched through EJBServerSquareUtil. Most failures become SuDuelKuServerException with the game
 * name placed into the message by MessageFormat. getPlayerList declares RemoteException and wraps
 * nothing.
 */
package ssd.mse.server.ejb;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;

import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * A collection of static utility methods to manage server game operations.
 **/
public class EJBServerGameUtil {

    public static ServerGameHome getServerGameHome() throws SuDuelKuServerException {
        try {
            return EJBLocator.getServerGameHome();
        } catch (NamingException e) {
            throw new SuDuelKuServerException("A communication error with the naming server occurred.", e);
        }
    }

    public static ServerGameLocalHome getServerGameLocalHome() throws SuDuelKuServerException {
        try {
            return EJBLocator.getServerGameLocalHome();
        } catch (NamingException e) {
            throw new SuDuelKuServerException("A communication error with the naming server occurred.", e);
        }
    }

    /**
     * Returns the specified game.
     *
     * @param name
     * @return
     * @throws SuDuelKuServerException
     */
    public static ServerGame getGame(String name) throws SuDuelKuServerException {
        try {
            // The game name is the primary key. An RMI failure and a missing game produce the same
            // "was not found" message, and only the attached cause tells them apart.
            return getServerGameHome().findByPrimaryKey(name);
        } catch (java.rmi.RemoteException e) {
            e.printStackTrace();
            String msgerr = java.text.MessageFormat.format("The game {0} was not found.", new Object[] { name });
            throw new SuDuelKuServerException(msgerr, e);
        } catch (javax.ejb.FinderException e) {
            e.printStackTrace();
            String msgerr = java.text.MessageFormat.format("The game {0} was not found.", new Object[] { name });
            throw new SuDuelKuServerException(msgerr, e);
        }
    }

    public static ServerGame createServerGame(String gameName, int players) throws SuDuelKuServerException {
        try {
            return getServerGameHome().create(gameName, new Integer(players));
        } catch (java.rmi.RemoteException e) {
            e.printStackTrace();
            String msgerr = java.text.MessageFormat.format("An unexpected error occured and the game {0} could not be created.", new Object[] { gameName });
            throw new SuDuelKuServerException(msgerr, e);
        } catch (javax.ejb.DuplicateKeyException e) {
            e.printStackTrace();
            String msgerr = java.text.MessageFormat.format("The game {0} already exists.", new Object[] { gameName });
            throw new SuDuelKuServerException(msgerr, e);
        } catch (javax.ejb.CreateException e) {
            e.printStackTrace();
            String msgerr = java.text.MessageFormat.format("The game {0} could not be created.", new Object[] { gameName });
            throw new SuDuelKuServerException(msgerr, e);
        }
    }

    public static java.util.Collection getGameSquares(String gameName) throws SuDuelKuServerException {
        try {
            // Squares are listed by the square home, not the game home, keyed by game name. A
            // failure to locate that home arrives already wrapped by EJBServerSquareUtil.
            return EJBServerSquareUtil.getServerSquareHome().listSquares(gameName);
        } catch (java.rmi.RemoteException e) {
            e.printStackTrace();
            String msgerr = java.text.MessageFormat.format("The game {0} was not found.", new Object[] { gameName });
            throw new SuDuelKuServerException(msgerr, e);
        } catch (javax.ejb.FinderException e) {
            e.printStackTrace();
            String msgerr = java.text.MessageFormat.format("The game {0} does not exist.", new Object[] { gameName });
            throw new SuDuelKuServerException(msgerr, e);
        }
    }

    public static void setGamePlayers(ServerGame game, Collection players) throws SuDuelKuServerException {
        try {
            // The players are copied into a new ArrayList, so the bean always receives an
            // ArrayList whatever Collection type the caller passed. A null collection throws
            // NullPointerException from the ArrayList constructor before any bean call is made.
            game.setPlayers(new ArrayList(players));
        } catch (java.rmi.RemoteException e) {
            e.printStackTrace();
            throw new SuDuelKuServerException(e);
        }
    }

    public static void deleteLocalGame(ServerGameLocal game) throws SuDuelKuServerException {
        try {
            System.out.println("Executing deleteLocalGame...");
            // Removal goes through the local home by the game's own primary key. The error message
            // reads the game name from the same local object.
            getServerGameLocalHome().remove(game.getPrimaryKey());
        } catch (javax.ejb.RemoveException e) {
            e.printStackTrace();
            String msgerr = java.text.MessageFormat.format("The game {0} could not be removed.", new Object[] { game.getGame_nm() });
            throw new SuDuelKuServerException(msgerr, e);
        }

    }

    public static List getPlayerList(ServerGameLocal game) throws RemoteException {
        List rtn = new ArrayList();
        // Each element is cast to ServerPlayerLocal, so any other element type throws
        // ClassCastException. Each element is converted into an ssd.mse.Player, and the result
        // keeps the iteration order of the game's players.
        Iterator i = game.getPlayers().iterator();
        while (i.hasNext()) {
            rtn.add(new ssd.mse.Player(((ServerPlayerLocal) i.next())));
        }
        return rtn;
    }

    public static java.util.Collection getGamePlayers(String game_nm) throws SuDuelKuServerException, RemoteException {
        try {
            // Only RemoteException is wrapped here, because a naming failure already arrives
            // wrapped from getServerGameHome.
            return getServerGameHome().listGamePlayers(game_nm);
        } catch (java.rmi.RemoteException e) {
            throw new SuDuelKuServerException(e);
        }
    }
}
