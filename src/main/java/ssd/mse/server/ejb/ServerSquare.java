/*
 * Remote view of a board square, with methods that mirror the persistent fields of
 * ServerSquareBean and its parent relation. Each method declares RemoteException because every
 * call may cross the network.
 */
package ssd.mse.server.ejb;

import java.rmi.RemoteException;
import java.util.Set;

import javax.ejb.EJBObject;
import javax.ejb.FinderException;

/**
 * Remote interface for Square.
 * @see ServerSquareBean
 * 
 *
 */
public interface ServerSquare
   extends EJBObject
{
   /**
    * A String id that ServerSquareData.getPrimaryKey returns as the key. It is distinct from the
    * Integer square_id below.
    */
   public String getGame_square_id()
      throws RemoteException;

   public void setGame_square_id(String game_square_id)
      throws RemoteException;

   /**
    * Name of the game the square belongs to. ejbSelectGetAllSquares filters on a value of this
    * kind.
    */
   public String getGame_nm()
      throws RemoteException;

   public void setGame_nm(String game_nm)
      throws RemoteException;

   public Integer getSquare_id()
      throws RemoteException;

   public void setSquare_id(Integer square_id)
      throws RemoteException;

   public Integer getSquare_value()
      throws RemoteException;

   public void setSquare_value(Integer square_value)
      throws RemoteException;

   public String getSquare_owner()
      throws RemoteException;

   public void setSquare_owner(String square_owner)
      throws RemoteException;

   /**
    * Remote interface for Cmr-field: parent.
    */
   public ServerGameLocal getParent()
      throws RemoteException;

   /**
    * Remote interface for Cmr-field: parent.
    * @param pParent         Instance value of local interface
    */
   public void setParent(ServerGameLocal pParent)
      throws RemoteException;

	/**
	 * Takes a game name and returns a Set. ServerSquareBean declares an abstract method of the
	 * same name.
	 */
	public Set ejbSelectGetAllSquares(java.lang.String game_nm)
	throws FinderException, RemoteException;

}
