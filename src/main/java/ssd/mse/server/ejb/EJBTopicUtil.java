/*
 * Lists the topics available for new games through the topic home found by EJBLocator. Naming, RMI
 * and finder failures are turned into SuDuelKuServerException.
 */
package ssd.mse.server.ejb;

import java.util.Set;

import javax.naming.NamingException;

import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * A collection of static utility methods to manage server topics.
 *
 */
public class EJBTopicUtil {

    public static TopicHome getTopicHome() throws SuDuelKuServerException {
        try {
            return EJBLocator.getTopicHome();
        } catch (NamingException e) {
            throw new SuDuelKuServerException("A communication error with the naming server occurred.", e);
        }
    }

    /**
     * Returns the available topics to create games.
     * @return the available topics to create games.
     * @throws SuDuelKuServerException 
     */
    public static Set getAvailableTopics() throws SuDuelKuServerException {
        try {
            // A FinderException from the home is reported as no topics being available, and an RMI
            // failure is reported as an unexpected error.
            return getTopicHome().listAvailableTopics();
        } catch (java.rmi.RemoteException e) {
            e.printStackTrace();
            // The pattern has no placeholders and the argument array is empty, so the message text
            // passes through MessageFormat unchanged.
            String msgerr = java.text.MessageFormat.format(
                    "An unexpected error occured while listing available topics.", new Object[] {});
            throw new SuDuelKuServerException(msgerr, e);
        } catch (javax.ejb.FinderException e) {
            e.printStackTrace();
            String msgerr = java.text.MessageFormat.format(
                    "There are not topics available.", new Object[] {});
            throw new SuDuelKuServerException(msgerr, e);
        }
    }
}
