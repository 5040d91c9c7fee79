/*
 * Abstract CMP layer over ServerSquareBean. Every lifecycle callback is empty, so the container
 * handles persistence. getData copies the five persistent fields into a serializable
 * ServerSquareData.
 */
package ssd.mse.server.ejb;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public abstract class ServerSquareCMP extends ServerSquareBean
   implements EntityBean
{
   /**
    * Reads each field through the container's accessors. A RuntimeException on any read is
    * rethrown as EJBException, the EJB system exception.
    */
   public ServerSquareData getData()
   {
      ServerSquareData dataHolder = null;
      try {
         dataHolder = new ServerSquareData();
         dataHolder.setGame_square_id(getGame_square_id());
         dataHolder.setGame_nm(getGame_nm());
         dataHolder.setSquare_id(getSquare_id());
         dataHolder.setSquare_value(getSquare_value());
         dataHolder.setSquare_owner(getSquare_owner());
         return dataHolder;
      }
      catch(RuntimeException e) {
         throw new EJBException(e);
      }
   }
   
   /**
    * Has no parameters, matching the no-argument ejbCreate in ServerSquareBean.
    */
   public void ejbPostCreate()
   {
   }
   
   /**
    * Left empty because the container moves state between the abstract accessors and storage
    * itself.
    */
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

   /**
    * Left empty, so removal only deletes the persisted row through the container.
    */
   public void ejbRemove() throws RemoveException
   {
   }


   /**
    * Repeats the abstract accessors from ServerSquareBean. The container supplies their bodies.
    */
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

}
