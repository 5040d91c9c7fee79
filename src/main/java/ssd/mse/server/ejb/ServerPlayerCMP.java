/*
 * Abstract CMP layer over ServerPlayerBean that leaves every lifecycle callback empty, so the
 * container alone loads and stores state. getData copies the persistent fields into a serializable
 * ServerPlayerData.
 */
package ssd.mse.server.ejb;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public abstract class ServerPlayerCMP extends ServerPlayerBean
   implements EntityBean
{
   /**
    * Reads email, name and score through the container's accessors. A RuntimeException on any read
    * is rethrown as EJBException, the EJB system exception.
    */
   public ServerPlayerData getData()
   {
      ServerPlayerData dataHolder = null;
      try {
         dataHolder = new ServerPlayerData();
         dataHolder.setPlayer_email(getPlayer_email());
         dataHolder.setPlayer_nm(getPlayer_nm());
         dataHolder.setPlayer_score(getPlayer_score());
         return dataHolder;
      }
      catch(RuntimeException e) {
         throw new EJBException(e);
      }
   }
   
   /**
    * The parameters match ejbCreate(String, String), which the container pairs with this method
    * after creation.
    */
   public void ejbPostCreate(String player_email, String player_nm)
   {
   }

   
   /**
    * Pairs with ejbCreateLocal in the same way.
    */
   public void ejbPostCreateLocal(String player_email, String player_nm)
   {
   }

   
   public void ejbLoad()
   {
   }

   public void ejbStore()
   {
   }

   public void ejbActivate()
   {
   }

   public void ejbPassivate()
   {
   }

   public void setEntityContext(EntityContext ctx)
   {
   }

   public void unsetEntityContext()
   {
   }

   public void ejbRemove() throws RemoveException
   {
   }


   public abstract String getPlayer_email();

   public abstract void setPlayer_email(String player_email);

   public abstract String getPlayer_nm();

   public abstract void setPlayer_nm(String player_nm);

   public abstract Integer getPlayer_score();

   public abstract void setPlayer_score(Integer player_score);

}
