package ssd.mse.server.ejb;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for Player.
 * @see ServerPlayerBean
 * 
 *
 */
public interface ServerPlayerLocal
   extends EJBLocalObject
{
   /**
    * Local view with the same fields as ServerPlayer but no RemoteException. It can only be used
    * inside the same JVM.
    */
   public String getPlayer_email();

   public void setPlayer_email(String player_email);

   public String getPlayer_nm();

   public void setPlayer_nm(String player_nm);

   /**
    * May be null until setPlayer_score is called.
    */
   public Integer getPlayer_score();

   public void setPlayer_score(Integer player_score);

   /**
    * Local interface for Cmr-field: Game.
    */
   public ServerGameLocal getGame();

   /**
    * Local interface for Cmr-field: Game.
    */
   public void setGame(ServerGameLocal pGame);

}
