/*
 * Local home for game rooms under local/ServerGameRoom. It only finds rooms by their Integer key.
 */
package ssd.mse.server.ejb;

public interface ServerGameRoomLocalHome extends javax.ejb.EJBLocalHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/ServerGameRoomLocal";
    public static final String JNDI_NAME = "local/ServerGameRoom";

    public ServerGameRoomLocal findByPrimaryKey(java.lang.Integer primaryKey)
        throws javax.ejb.FinderException
    ;

}
