/*
 * Local home for player entities, with creation and lookup by email within the same JVM.
 */
package ssd.mse.server.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home interface for Player.
 * @see ServerPlayerBean
 * 
 *
 */
public interface ServerPlayerLocalHome
   extends EJBLocalHome
{
   public static final String COMP_NAME="java:comp/env/ejb/ServerPlayerLocal";
   /**
    * Name that ServerPlayerUtil.getLocalHome looks up.
    */
   public static final String JNDI_NAME="local/ServerPlayer";

   /**
    * The container routes this to ejbCreateLocal and ejbPostCreateLocal.
    */
   public ServerPlayerLocal createLocal(String player_email, String player_nm)
   throws CreateException;
   public ServerPlayerLocal findByPrimaryKey(String player_email) throws FinderException;
}
