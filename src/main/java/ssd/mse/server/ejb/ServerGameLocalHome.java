/*
 * Local home for games under local/ServerGame. It offers lookup by name and the same three list
 * queries as the remote home, but has no create method.
 */
package ssd.mse.server.ejb;

public interface ServerGameLocalHome extends javax.ejb.EJBLocalHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/ServerGameLocal";
    public static final String JNDI_NAME = "local/ServerGame";

    public ServerGameLocal findByPrimaryKey(java.lang.String primaryKey)
        throws javax.ejb.FinderException
    ;
    
    public java.util.Set listGames()
 ;

    public java.util.Set listOtherPlayers(java.lang.String gameName, java.lang.String thisPlayerEmail)
;

    public java.util.Set listGamePlayers(java.lang.String game_nm)
;

}
