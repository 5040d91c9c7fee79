package ssd.mse.server.ejb;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session layer for SuDuelKuServer: the bean class that the container instantiates.
 */
public class SuDuelKuServerSession extends SuDuelKuServerBean
   implements SessionBean
{
   public void ejbActivate() throws EJBException
   {
   }

   public void ejbPassivate() throws EJBException
   {
   }

   public void setSessionContext(SessionContext ctx) throws EJBException
   {
   }

   public void ejbRemove() throws EJBException
   {
   }

}
