package ssd.mse.server.ejb;

/**
 * Local view of ServerGame. It has the same accessors and joinGame as the remote interface,
 * without RemoteException and without the select methods.
 */
public interface ServerGameLocal extends javax.ejb.EJBLocalObject
{
    /**
     * Get accessor for persistent attribute: game_nm
     */
    public String getGame_nm()
        ;

    /**
     * Set accessor for persistent attribute: game_nm
     */
    public void setGame_nm(String newGame_nm)
        ;

    /**
     * Get accessor for persistent attribute: game_status
     */
    public Integer getGame_status()
        ;

    /**
     * Set accessor for persistent attribute: game_status
     */
    public void setGame_status(Integer newGame_status)
        ;

    /**
     * Get accessor for persistent attribute: game_template_id
     */
    public Integer getGame_template_id()
        ;

    /**
     * Set accessor for persistent attribute: game_template_id
     */
    public void setGame_template_id(Integer newGame_template_id)
        ;

    /**
     * Get accessor for persistent attribute: players_required
     */
    public Integer getPlayers_required()
        ;

    /**
     * Set accessor for persistent attribute: players_required
     */
    public void setPlayers_required(Integer newPlayers_required)
        ;

   

    public void joinGame(java.lang.String playerEmail);

    public java.util.Collection getSquares();
    
    public void setSquares(java.util.Collection newSquares);

    public java.util.Collection getPlayers();
    
    public void setPlayers(java.util.Collection newPlayers);

    /**
     * TopicLocal is a local reference, so it can only be passed among callers in the container's
     * JVM.
     */
    public TopicLocal getTopic();

    public void setTopic(TopicLocal newTopic);

}
