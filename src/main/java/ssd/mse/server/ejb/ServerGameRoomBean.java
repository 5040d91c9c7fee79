/*
 * Container-managed entity bean for a game room. The container implements the two abstract
 * accessors, and the bean itself holds only its entity context. Every lifecycle callback is empty,
 * so loading and storing are left entirely to the container.
 */
package ssd.mse.server.ejb;

public abstract class ServerGameRoomBean implements javax.ejb.EntityBean
{
    // Other methods
    public Integer ejbCreate(Integer game_room_client_id, Byte client_id)
        throws java.rmi.RemoteException,javax.ejb.CreateException
    {
        setGame_room_client_id(game_room_client_id);
        setClient_id(client_id);
        // Under container-managed persistence ejbCreate returns null, and the container derives
        // the Integer key from the persisted fields set above.
        return null;
    }
    
    public void ejbPostCreate(Integer game_room_client_id, Byte client_id)
    {
    }
 
    
    // javax.ejb.EntityBean interface methods
    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    public void ejbRemove() throws javax.ejb.RemoveException
    {
    }

    public void ejbLoad()
    {
    }

    public void ejbStore()
    {
    }
    


    /**
     * The container calls this before using the instance. unsetEntityContext clears the context
     * again.
     */
    public void setEntityContext(javax.ejb.EntityContext ctx)
    {
        _ctx = ctx;
    }

    public void unsetEntityContext()
    {
        _ctx = null;
    }

    private javax.ejb.EntityContext _ctx;

    // Abstract get/set methods for persistent fields
    public abstract Integer getGame_room_client_id();
    public abstract void setGame_room_client_id(Integer game_room_client_id);
    public abstract Byte getClient_id();
    public abstract void setClient_id(Byte client_id);

}
