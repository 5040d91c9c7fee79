package ssd.mse.server.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface for Player.
 * @see ServerPlayerBean
 * 
 *
 */
public interface ServerPlayer
   extends EJBObject
{
   /**
    * The email is the player's primary key: ejbCreate returns it and findByPrimaryKey takes it.
    */
   public String getPlayer_email()
      throws RemoteException;

   public void setPlayer_email(String player_email)
      throws RemoteException;

   public String getPlayer_nm()
      throws RemoteException;

   public void setPlayer_nm(String player_nm)
      throws RemoteException;

   /**
    * May be null, because creation sets only email and name.
    */
   public Integer getPlayer_score()
      throws RemoteException;

   public void setPlayer_score(Integer player_score)
      throws RemoteException;

   /**
    * Remote interface for Cmr-field: Game.
    */
   public ServerGameLocal getGame() throws RemoteException;

   /**
    * Remote interface for Cmr-field: Game.
    * @param pGame         Instance value of local interface
    */
   public void setGame(ServerGameLocal pGame) throws RemoteException;

}
