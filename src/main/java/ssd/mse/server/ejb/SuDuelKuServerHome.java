/*
 * Remote home for the SuDuelKuServer session bean; its no-argument create returns the remote
 * interface that clients call to play games.
 */
package ssd.mse.server.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SuDuelKuServerHome extends EJBHome
{
	public static final String COMP_NAME="java:comp/env/ejb/SuDuelKuServer";

	public static final String JNDI_NAME="SuDuelKuServer";

	public SuDuelKuServer create()
			throws CreateException, RemoteException;
}
