package ssd.mse.server.ejb;

import java.util.Set;

/**
 * CMP entity bean. The container supplies the abstract accessors and select methods. The primary
 * key is the String game_nm.
 */
public abstract class ServerGameBean implements javax.ejb.EntityBean
{
    // Other methods
    public String ejbCreate(String name, Integer players) 
        throws java.rmi.RemoteException, javax.ejb.CreateException
    {
        // game_nm is set first because ejbCreate returns it as the key. game_template_id is always
        // 1 on create, and game_status is not set here.
        setGame_nm(name);
        setGame_template_id(new Integer(1));
        setPlayers_required(players);
        return getGame_nm();
    }
    
    /**
     * Must take the same parameters as ejbCreate. Nothing is done after creation.
     */
    public void ejbPostCreate(String name, Integer players)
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
     * Kept until unsetEntityContext clears it.
     */
    public void setEntityContext(javax.ejb.EntityContext ctx)
    {
        this.ctx = ctx;
    }

    public void unsetEntityContext()
    {
        ctx = null;
    }

    private javax.ejb.EntityContext ctx;

    // Abstract get/set methods for persistent fields
    public abstract String getGame_nm();
    public abstract void setGame_nm(String game_nm);
    public abstract Integer getGame_status();
    public abstract void setGame_status(Integer game_status);
    public abstract Integer getGame_template_id();
    public abstract void setGame_template_id(Integer game_template_id);
    public abstract Integer getPlayers_required();
    public abstract void setPlayers_required(Integer players_required);

    /**
     * 
     * Home method wrapping ejbSelectGetAllGames; returns null if the
     * select fails.
     */
    public java.util.Set ejbHomeListGames()
    {
        // Any exception is caught and dropped, not only FinderException, so callers cannot tell a
        // failure from a null result.
        Set c = null;
        try
        {
	    	c = ejbSelectGetAllGames() ;
    	}
        catch (Exception e )
        { 
        
        }

        return c;  
    }
    
    /**
     * 
     * Returns a Set of all games.
     */
    public abstract java.util.Set ejbSelectGetAllGames()
    	throws javax.ejb.FinderException;

    /**
     * 
     * @params gameName - the game name
     * @params thisPlayerEmail - the email id of the current player
     */        
    public abstract java.util.Set ejbSelectOtherPlayers(java.lang.String gameName, java.lang.String thisPlayerEmail)
        throws javax.ejb.FinderException;
    /**
     * 
     * @params gameName - the game name
     * @params thisPlayerEmail - the email id of the current player
     * Home method wrapping ejbSelectOtherPlayers; returns null if the
     * select fails.
     */  
    public java.util.Set ejbHomeListOtherPlayers(java.lang.String gameName, java.lang.String thisPlayerEmail)
    {
        // Swallows every exception in the same way as ejbHomeListGames.
        Set c = null;
        try
        {
	    	c = ejbSelectOtherPlayers(gameName, thisPlayerEmail) ;
    	}
        catch (Exception e )
        { 
        
        }

        return c;  
    }
    public abstract void joinGame(java.lang.String playerEmail);

    public abstract java.util.Collection getSquares();
    public abstract void setSquares(java.util.Collection newSquares);

    public abstract java.util.Collection getPlayers();
    public abstract void setPlayers(java.util.Collection newPlayers);

    public abstract TopicLocal getTopic();
    public abstract void setTopic(TopicLocal newTopic);
    /**
     * 
     * Home method wrapping ejbSelectGetGamePlayers; returns null if the
     * select fails.
     */
    public java.util.Set ejbHomeListGamePlayers(java.lang.String game_nm)
    {
        // Same null-on-any-exception behaviour as the other home methods.
        Set c = null;
        try
        {
	    	c = ejbSelectGetGamePlayers(game_nm) ;
    	}
        catch (Exception e )
        { 
        
        }

        return c;  
    }
    /**
     * 
     * @params game_nm - the game name
     */
    public abstract java.util.Set ejbSelectGetGamePlayers(java.lang.String game_nm)
        throws javax.ejb.FinderException;

}
