package ssd.mse.server.ejb;

public interface MessageLogHome extends javax.ejb.EJBHome {

    /**
     * JNDI names.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/MessageLog";

    /**
     * EJBLocator looks the remote home up by this constant, so it must match the bean's jndi-name.
     */
    public static final String JNDI_NAME = "MessageLog";

    /**
     * creates a MessageLog
     */
    public MessageLog create(Integer clientID, Integer messageID) throws java.rmi.RemoteException,
            javax.ejb.CreateException, java.rmi.RemoteException;

    /**
     * finds a MessageLog identified by its client id
     */
    public MessageLog findByPrimaryKey(Integer clientID) throws javax.ejb.FinderException, java.rmi.RemoteException;

}
