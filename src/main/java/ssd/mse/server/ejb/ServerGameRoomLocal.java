package ssd.mse.server.ejb;

/**
 * Local view with the same two accessors as ServerGameRoom, without RemoteException. It can only
 * be used inside the container's JVM.
 */
public interface ServerGameRoomLocal extends javax.ejb.EJBLocalObject
{
    /**
     * Get accessor for persistent attribute: game_room_client_id
     */
    public Integer getGame_room_client_id()
        ;

    /**
     * Set accessor for persistent attribute: game_room_client_id
     */
    public void setGame_room_client_id(Integer newGame_room_client_id)
        ;

    /**
     * Get accessor for persistent attribute: client_id
     */
    public Byte getClient_id()
        ;

    /**
     * Set accessor for persistent attribute: client_id
     */
    public void setClient_id(Byte newClient_id)
        ;

}
