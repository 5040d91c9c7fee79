/*
 * Remote home for player entities, with create by email and name and lookup by email.
 */
package ssd.mse.server.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * Home interface for Player.
 * @see ServerPlayerBean
 * 
 *
 */
public interface ServerPlayerHome
   extends EJBHome
{
   /**
    * Name under the component environment, java:comp/env.
    */
   public static final String COMP_NAME="java:comp/env/ejb/ServerPlayer";
   /**
    * Global name that ServerPlayerUtil.getHome looks up.
    */
   public static final String JNDI_NAME="ServerPlayer";

   public ServerPlayer create(String player_email, String player_nm)
   throws CreateException, RemoteException, RemoteException;
   /**
    * The key is the email that ServerPlayerBean.ejbCreate returns.
    */
   public ServerPlayer findByPrimaryKey(String player_email) throws FinderException, RemoteException;


}
