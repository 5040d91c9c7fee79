/*
 * Entity bean base for one square of a game board. The container implements its persistent fields,
 * the parent relation and the select query. A home method exposes that query.
 */
package ssd.mse.server.ejb;

import java.rmi.RemoteException;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.FinderException;

public abstract class ServerSquareBean implements EntityBean
{

   /**
    * Sets no field and returns null for the key. ServerSquareCMP.ejbPostCreate() is its matching
    * pair.
    */
   public String ejbCreate()
      throws RemoteException, CreateException
   {
      return null;
   }

   public abstract String getGame_square_id();

   public abstract void setGame_square_id(String game_square_id);

   public abstract String getGame_nm();

   public abstract void setGame_nm(String game_nm);

   public abstract Integer getSquare_id();

   public abstract void setSquare_id(Integer square_id);

   public abstract Integer getSquare_value();

   public abstract void setSquare_value(Integer square_value);

   public abstract String getSquare_owner();

   public abstract void setSquare_owner(String square_owner);

   /**
    * Local interface for Cmr-field: parent.
    */
   public abstract ServerGameLocal getParent();

   /**
    * Local interface for Cmr-field: parent.
    */
   public abstract void setParent(ServerGameLocal pParent);

	/**
	 * The container implements this select from its deployment query. It is available only inside
	 * the bean.
	 */
	public abstract Set ejbSelectGetAllSquares(String game_nm)
	throws FinderException;

   /**
    * By the ejbHome prefix, this backs a home method named listSquares. It passes game_nm straight
    * to the select, and a FinderException propagates unchanged.
    */
   public Set ejbHomeListSquares(String game_nm)
		  throws FinderException
		  {
			  return ejbSelectGetAllSquares(game_nm);
		  }
}
