package ssd.mse.server.ejb;

/**
 * Remote client view of the ServerGame entity. Every call may throw RemoteException.
 * ServerGameHome.findByPrimaryKey takes game_nm as the key.
 */
public interface ServerGame extends javax.ejb.EJBObject
{
    /**
     * Get accessor for persistent attribute: game_nm
     */
    public String getGame_nm()
        throws java.rmi.RemoteException;

    /**
     * Set accessor for persistent attribute: game_nm
     */
    public void setGame_nm(String newGame_nm)
        throws java.rmi.RemoteException;

    /**
     * Get accessor for persistent attribute: game_status
     */
    public Integer getGame_status()
        throws java.rmi.RemoteException;

    /**
     * Set accessor for persistent attribute: game_status
     */
    public void setGame_status(Integer newGame_status)
        throws java.rmi.RemoteException;

    /**
     * Get accessor for persistent attribute: game_template_id
     */
    public Integer getGame_template_id()
        throws java.rmi.RemoteException;

    /**
     * Set accessor for persistent attribute: game_template_id
     */
    public void setGame_template_id(Integer newGame_template_id)
        throws java.rmi.RemoteException;

    /**
     * Get accessor for persistent attribute: players_required
     */
    public Integer getPlayers_required()
        throws java.rmi.RemoteException;

    /**
     * Set accessor for persistent attribute: players_required
     */
    public void setPlayers_required(Integer newPlayers_required)
        throws java.rmi.RemoteException;

    /**
     * These select declarations mirror the bean's abstract select methods and carry
     * FinderException as well as RemoteException.
     */
    public java.util.Set ejbSelectGetAllGames()
        throws javax.ejb.FinderException, java.rmi.RemoteException;

    public java.util.Set ejbSelectOtherPlayers(java.lang.String gameName, java.lang.String thisPlayerEmail)
        throws javax.ejb.FinderException, java.rmi.RemoteException;

    public void joinGame(java.lang.String playerEmail)
        throws java.rmi.RemoteException;

    /**
     * Get accessor for persistent attribute: squares
     */
    public java.util.Collection getSquares()
        throws java.rmi.RemoteException;

    /**
     * Set accessor for persistent attribute: squares
     */
    public void setSquares(java.util.Collection newSquares)
        throws java.rmi.RemoteException;

    /**
     * Get accessor for persistent attribute: players
     */
    public java.util.Collection getPlayers()
        throws java.rmi.RemoteException;

    /**
     * Set accessor for persistent attribute: players
     */
    public void setPlayers(java.util.Collection newPlayers)
        throws java.rmi.RemoteException;

    /**
     * Get accessor for persistent attribute: topic
     */
    public TopicLocal getTopic()
        throws java.rmi.RemoteException;

    /**
     * Set accessor for persistent attribute: topic
     */
    public void setTopic(TopicLocal newTopic)
        throws java.rmi.RemoteException;

    /**
     *
     * @params game_nm - the game name
     */
    public java.util.Set ejbSelectGetGamePlayers(java.lang.String game_nm)
        throws javax.ejb.FinderException, java.rmi.RemoteException;

}
