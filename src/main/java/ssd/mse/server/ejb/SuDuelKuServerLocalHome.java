/*
 * Local home for SuDuelKuServer whose create returns the empty local interface;
 * SuDuelKuServerUtil.getLocalHome looks it up under JNDI_NAME.
 */
package ssd.mse.server.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface SuDuelKuServerLocalHome extends EJBLocalHome
{
	public static final String COMP_NAME="java:comp/env/ejb/SuDuelKuServerLocal";

	public static final String JNDI_NAME="SuDuelKuServerLocal";

	public SuDuelKuServerLocal create()
			throws CreateException;
}
