/*
 * Resolves each server bean home by looking up its name through JNDIUtil.lookupLocal and casting
 * the result to the matching home interface. In this class the remote homes use a bare name and
 * the local homes use the same name with a "local/" prefix. The message log pair takes its names
 * from the JNDI_NAME constants on its two home interfaces. A lookup failure surfaces as
 * NamingException, which each EJB*Util wrapper turns into SuDuelKuServerException.
 */
package ssd.mse.server.ejb;

import javax.naming.NamingException;

import ssd.mse.client.JNDIUtil;

/**
 * Acts as a container locator.
 *
 */
public class EJBLocator {

    protected static SuDuelKuServerHome getSuDuelKuServerHome() throws NamingException {
        // If the name is bound to an object of another type, the cast throws ClassCastException,
        // which the wrappers that catch only NamingException let through.
        return (SuDuelKuServerHome) JNDIUtil.lookupLocal("SuDuelKuServer");
    }

    protected static ServerPlayerHome getServerPlayerHome() throws NamingException {
        return (ServerPlayerHome) JNDIUtil.lookupLocal("ServerPlayer");
    }

    protected static ServerPlayerLocalHome getServerPlayerLocalHome() throws NamingException {
        return (ServerPlayerLocalHome) JNDIUtil.lookupLocal("local/ServerPlayer");
    }

    protected static ServerGameHome getServerGameHome() throws NamingException {
        return (ServerGameHome) JNDIUtil.lookupLocal("ServerGame");
    }

    protected static ServerGameLocalHome getServerGameLocalHome() throws NamingException {
        return (ServerGameLocalHome) JNDIUtil.lookupLocal("local/ServerGame");
    }

    protected static ServerGameRoomHome getServerGameRoomHome() throws NamingException {
        return (ServerGameRoomHome) JNDIUtil.lookupLocal("ServerGameRoom");
    }

    protected static ServerSquareHome getServerSquareHome() throws NamingException {
        return (ServerSquareHome) JNDIUtil.lookupLocal("ServerSquare");
    }

    protected static MessageLogHome getMessageLogHome() throws NamingException {
        return (MessageLogHome) JNDIUtil.lookupLocal(MessageLogHome.JNDI_NAME);
    }

    protected static MessageLogLocalHome getMessageLogLocalHome() throws NamingException {
        return (MessageLogLocalHome) JNDIUtil.lookupLocal(MessageLogLocalHome.JNDI_NAME);
    }

    protected static TopicHome getTopicHome() throws NamingException {
        return (TopicHome) JNDIUtil.lookupLocal("Topic");
    }

    protected static TopicLocalHome getTopicLocalHome() throws NamingException {
        return (TopicLocalHome) JNDIUtil.lookupLocal("local/Topic");
    }
}
