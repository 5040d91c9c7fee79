package ssd.mse.server.ejb;

/**
 * Remote view of ServerGameRoom, keyed by game_room_client_id. client_id is a Byte, so it holds
 * only -128 to 127.
 */
public interface ServerGameRoom extends javax.ejb.EJBObject
{
    /**
     * Get accessor for persistent attribute: game_room_client_id
     */
    public Integer getGame_room_client_id()
        throws java.rmi.RemoteException;

    /**
     * Set accessor for persistent attribute: game_room_client_id
     */
    public void setGame_room_client_id(Integer newGame_room_client_id)
        throws java.rmi.RemoteException;

    /**
     * Get accessor for persistent attribute: client_id
     */
    public Byte getClient_id()
        throws java.rmi.RemoteException;

    /**
     * Set accessor for persistent attribute: client_id
     */
    public void setClient_id(Byte newClient_id)
        throws java.rmi.RemoteException;


}
