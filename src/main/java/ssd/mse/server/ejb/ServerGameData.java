/*
 * Serializable value holder for the four game fields: name, status, template id and required
 * player count. The name acts as the primary key, as getPrimaryKey and the String key of
 * ServerGameHome.findByPrimaryKey show. equals and hashCode both use all four fields with
 * null-safe comparisons. Changing any field through a setter therefore changes the hash, which
 * matters if the object sits in a hash-based collection.
 */
package ssd.mse.server.ejb;

public class ServerGameData implements java.io.Serializable
{

    public ServerGameData()
    {
    }

    /**
     * Any of the four values may be null. Nothing is validated.
     */
    public ServerGameData(
        String game_nm,
        Integer game_status,
        Integer game_template_id,
        Integer players_required)
    {
        setGame_nm(game_nm);
        setGame_status(game_status);
        setGame_template_id(game_template_id);
        setPlayers_required(players_required);
    }

    /**
     * Return a deep copy of another instance of ServerGameData.
     */
    public ServerGameData(ServerGameData otherData)
    {
        // String and Integer are immutable, so sharing their references leaves no mutable state in
        // common. A null otherData throws NullPointerException.
        setGame_nm(otherData.getGame_nm());
        setGame_status(otherData.getGame_status());
        setGame_template_id(otherData.getGame_template_id());
        setPlayers_required(otherData.getPlayers_required());
    }

    

    /**
     * Return the primary key for this serialized data which is
     * the primary key of the EJB that created it.
     */
    public String getPrimaryKey()
    {
        // Returns null until a name has been set.
        return this.getGame_nm();
    }
    
    public String getGame_nm()
    {
        return this.game_nm;
    }

    public void setGame_nm(String game_nm)
    {
        this.game_nm = game_nm;
    }

    public Integer getGame_status()
    {
        return this.game_status;
    }

    public void setGame_status(Integer game_status)
    {
        this.game_status = game_status;
    }

    public Integer getGame_template_id()
    {
        return this.game_template_id;
    }

    public void setGame_template_id(Integer game_template_id)
    {
        this.game_template_id = game_template_id;
    }

    public Integer getPlayers_required()
    {
        return this.players_required;
    }

    public void setPlayers_required(Integer players_required)
    {
        this.players_required = players_required;
    }

    // Private
    private String game_nm;
    private Integer game_status;
    private Integer game_template_id;
    private Integer players_required;

    /**
     * String representation
     */
    public String toString()
    {
        // Produces text such as {game_nm=g1 game_status=null game_template_id=1
        // players_required=2}. Fields are separated by single spaces and a null field prints as
        // null.
        StringBuffer str = new StringBuffer("{");
        str.append(
            new StringBuffer("game_nm=").append(
                getGame_nm()).append(
                " ").append(
                "game_status=").append(
                getGame_status()).append(
                " ").append(
                "game_template_id=").append(
                getGame_template_id()).append(
                " ").append(
                "players_required=").append(
                getPlayers_required()).toString());
        str.append('}');
        return str.toString();
    }

    /**
     * Equal test
     */
    public boolean equals(Object pOther)
    {
        // instanceof rejects null and unrelated types. Subclass instances can compare equal.
        if (pOther instanceof ServerGameData)
        {
            ServerGameData lTest = (ServerGameData) pOther;
            // Starts true and is ANDed once per field. Two fields match when both are null or
            // equals holds, so null never matches a value.
            boolean lEquals = true;

            if (this.game_nm == null)
            {
                lEquals = lEquals && (lTest.game_nm == null);
            }
            else 
            {
                lEquals = lEquals && this.game_nm.equals(lTest.game_nm);
            }

            if (this.game_status == null)
            {
                lEquals = lEquals && (lTest.game_status == null);
            }
            else 
            {
                lEquals = lEquals && this.game_status.equals(lTest.game_status);
            }

            if (this.game_template_id == null)
            {
                lEquals = lEquals && (lTest.game_template_id == null);
            }
            else 
            {
                lEquals = lEquals && this.game_template_id.equals(lTest.game_template_id);
            }

            if (this.players_required == null)
            {
                lEquals = lEquals && (lTest.players_required == null);
            }
            else 
            {
                lEquals = lEquals && this.players_required.equals(lTest.players_required);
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
        // Standard 17/37 accumulation in field order, where a null field adds 0. With all four
        // fields null the result is 17*37^4 = 31860737. It uses the same fields as equals, so
        // equal objects get equal hashes.
        int result = 17;

        result = 37 * result + ((this.game_nm != null) ? this.game_nm.hashCode() : 0);

        result = 37 * result + ((this.game_status != null) ? this.game_status.hashCode() : 0);

        result = 37 * result + ((this.game_template_id != null) ? this.game_template_id.hashCode() : 0);

        result = 37 * result + ((this.players_required != null) ? this.players_required.hashCode() : 0);

        return result;
    }
}
