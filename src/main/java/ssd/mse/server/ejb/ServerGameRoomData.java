/*
 * Serializable copy of a game-room record with two nullable fields: game_room_client_id, which is
 * also the primary key, and client_id. Constructors and setters store values exactly as given.
 * equals and hashCode both compare the two fields null-safely and agree with each other.
 */
package ssd.mse.server.ejb;

public class ServerGameRoomData implements java.io.Serializable
{

    public ServerGameRoomData()
    {
    }

    public ServerGameRoomData(
        Integer game_room_client_id,
        Byte client_id)
    {
        setGame_room_client_id(game_room_client_id);
        setClient_id(client_id);
    }

    /**
     * Return a deep copy of another instance of ServerGameRoomData.
     */
    public ServerGameRoomData(ServerGameRoomData otherData)
    {
        // Integer and Byte are immutable, so sharing the references is enough. A null otherData
        // throws NullPointerException.
        setGame_room_client_id(otherData.getGame_room_client_id());
        setClient_id(otherData.getClient_id());
    }

    /**
     * Return the primary key for this serialized data which is
     * the primary key of the EJB that created it.
     */
    public Integer getPrimaryKey()
    {
        // Returns null until an id has been set.
        return this.getGame_room_client_id();
    }
    
    public Integer getGame_room_client_id()
    {
        return this.game_room_client_id;
    }

    public void setGame_room_client_id(Integer game_room_client_id)
    {
        this.game_room_client_id = game_room_client_id;
    }

    public Byte getClient_id()
    {
        return this.client_id;
    }

    public void setClient_id(Byte client_id)
    {
        this.client_id = client_id;
    }

    // Private
    private Integer game_room_client_id;
    private Byte client_id;

    /**
     * String representation
     */
    public String toString()
    {
        // Produces text such as {game_room_client_id=5 client_id=3}, printing null for an unset
        // field.
        StringBuffer str = new StringBuffer("{");
        str.append(
            new StringBuffer("game_room_client_id=").append(
                getGame_room_client_id()).append(
                " ").append(
                "client_id=").append(
                getClient_id()).toString());
        str.append('}');
        return str.toString();
    }

    /**
     * Equal test
     */
    public boolean equals(Object pOther)
    {
        // instanceof rejects null and other types. Within the branch, a field pair matches only
        // when both values are null or equals holds.
        if (pOther instanceof ServerGameRoomData)
        {
            ServerGameRoomData lTest = (ServerGameRoomData) pOther;
            boolean lEquals = true;

            if (this.game_room_client_id == null)
            {
                lEquals = lEquals && (lTest.game_room_client_id == null);
            }
            else 
            {
                lEquals = lEquals && this.game_room_client_id.equals(lTest.game_room_client_id);
            }

            if (this.client_id == null)
            {
                lEquals = lEquals && (lTest.client_id == null);
            }
            else 
            {
                lEquals = lEquals && this.client_id.equals(lTest.client_id);
            }

            
            return lEquals;
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // Example: id 5 and client_id 3 give 37*17+5 = 634, then 37*634+3 = 23461, since Byte and
        // Integer hash to their own values. With both fields null the result is 23273.
        int result = 17;

        result = 37 * result + ((this.game_room_client_id != null) ? this.game_room_client_id.hashCode() : 0);

        result = 37 * result + ((this.client_id != null) ? this.client_id.hashCode() : 0);

        return result;
    }
}
