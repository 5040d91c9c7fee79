/*
 * Remote home for game rooms, bound as ServerGameRoom. It creates a room from its two field values
 * and finds one by its Integer key.
 */
package ssd.mse.server.ejb;

public interface ServerGameRoomHome extends javax.ejb.EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/ServerGameRoom";
    public static final String JNDI_NAME = "ServerGameRoom";

    public ServerGameRoom create(Integer game_room_client_id, Byte client_id)
        throws java.rmi.RemoteException,javax.ejb.CreateException,java.rmi.RemoteException;

    public ServerGameRoom findByPrimaryKey(java.lang.Integer primaryKey)
        throws javax.ejb.FinderException
    ,java.rmi.RemoteException;

}
