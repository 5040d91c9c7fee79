/*
 * Entity bean base for a player keyed by email. It sets the name at creation and leaves the
 * persistent fields and the Game relation abstract for the container.
 */
package ssd.mse.server.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;

public abstract class ServerPlayerBean implements EntityBean
{

   /**
    * Sets email, then name, and returns the email as the primary key, matching
    * findByPrimaryKey(String). The score is not set here.
    */
   public String ejbCreate(String player_email, String player_nm)
      throws RemoteException, CreateException
   {
      setPlayer_email(player_email);
      setPlayer_nm(player_nm);
      return getPlayer_email();
   }

   /**
    * Same steps as ejbCreate for the local home's createLocal. It throws no RemoteException
    * because no remote call is involved.
    */
   public String ejbCreateLocal(String player_email, String player_nm)
      throws CreateException
   {
      setPlayer_email(player_email);
      setPlayer_nm(player_nm);
      return getPlayer_email();
   }
   
   public void ejbPostCreate(String player_nm)
   {
   }

   public abstract String getPlayer_email();

   public abstract void setPlayer_email(String player_email);

   public abstract String getPlayer_nm();

   public abstract void setPlayer_nm(String player_nm);

   public abstract Integer getPlayer_score();

   public abstract void setPlayer_score(Integer player_score);

   /**
    * Local interface for Cmr-field: Game.
    */
   public abstract ServerGameLocal getGame();

   /**
    * Local interface for Cmr-field: Game.
    */
   public abstract void setGame(ServerGameLocal pGame);

}
