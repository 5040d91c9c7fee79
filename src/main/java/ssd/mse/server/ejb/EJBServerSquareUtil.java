/*
 * Finds a game square by joining the game name and square number into one string key and looking
 * it up through the remote square home. Failures are wrapped in SuDuelKuServerException.
 */
package ssd.mse.server.ejb;

import javax.naming.NamingException;

import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * A collection of static utility methods to manage server square operations.
 */
public class EJBServerSquareUtil {

    public static ServerSquareHome getServerSquareHome() throws SuDuelKuServerException {
        try {
            return EJBLocator.getServerSquareHome();
        } catch (NamingException e) {
            throw new SuDuelKuServerException("A communication error with the naming server occurred.", e);
        }
    }

    /**
     * Returns the specified game square.
     *
     * @param gameName
     * @param squareNumber
     * @return the specified game square.
     * @throws SuDuelKuServerException
     */
    public static ServerSquare getSquare(String gameName, int squareNumber) throws SuDuelKuServerException {
        try {
            // The key has the form name-number: game "alpha" and square 7 give "alpha-7". Because
            // String.valueOf is used, a null name yields "null-7" instead of throwing.
            return getServerSquareHome().findByPrimaryKey(new StringBuffer(String.valueOf(gameName)).append("-").append(squareNumber).toString());
        } catch (java.rmi.RemoteException e) {
            e.printStackTrace();
            // The {0,number,integer} pattern formats the square number with the default locale's
            // grouping, so square 1234 prints as "1,234" in an English locale.
            String msgerr = java.text.MessageFormat.format("An unexpected error occured and the game square {0,number,integer} could not be found.", new Object[] { new Integer(
                    squareNumber) });
            throw new SuDuelKuServerException(msgerr, e);
        } catch (javax.ejb.FinderException e) {
            e.printStackTrace();
            String msgerr = java.text.MessageFormat.format("The game square {0,number,integer} was not found.", new Object[] { new Integer(
                    squareNumber) });
            throw new SuDuelKuServerException(msgerr, e);
        }
    }
}
