package ssd.mse.server.ejb;

public interface MessageLogLocalHome extends javax.ejb.EJBLocalHome {

    /**
     * JNDI names.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/MessageLogLocal";

    /**
     * Must match the bean's local-jndi-name, because EJBLocator looks the local home up by this
     * constant.
     */
    public static final String JNDI_NAME = "local/MessageLog";

    /**
     * finds a MessageLog identified by its client id
     */
    public MessageLogLocal findByPrimaryKey(Integer clientID) throws javax.ejb.FinderException;

}
