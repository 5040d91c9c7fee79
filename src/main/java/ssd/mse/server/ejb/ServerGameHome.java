/*
 * Remote home for games bound as ServerGame. It creates a game from a name and a required player
 * count, finds a game by name, and runs home-level queries that return sets.
 */
package ssd.mse.server.ejb;

public interface ServerGameHome extends javax.ejb.EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/ServerGame";
    public static final String JNDI_NAME = "ServerGame";
    

    public ServerGame create(String name,Integer players )
        throws java.rmi.RemoteException,javax.ejb.CreateException,java.rmi.RemoteException;
    
    public ServerGame findByPrimaryKey(java.lang.String primaryKey)
        throws javax.ejb.FinderException
    ,java.rmi.RemoteException;
    
    /**
     * Served by ServerGameBean.ejbHomeListGames, which returns null instead of throwing when the
     * select fails. The other two list methods behave the same way.
     */
    public java.util.Set listGames()
    	throws java.rmi.RemoteException;

    public java.util.Set listOtherPlayers(java.lang.String gameName, java.lang.String thisPlayerEmail)
    	throws java.rmi.RemoteException;

    public java.util.Set listGamePlayers(java.lang.String game_nm)
    	throws java.rmi.RemoteException;

}
