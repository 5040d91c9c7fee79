/*
 * Remote home interface through which clients create ServerSquare entities, find one by its string
 * key, or list the squares of a game; ServerSquareUtil looks it up under JNDI_NAME.
 */
package ssd.mse.server.ejb;

import java.rmi.RemoteException;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface ServerSquareHome extends EJBHome {
	public static final String COMP_NAME="java:comp/env/ejb/ServerSquare";
	public static final String JNDI_NAME="ServerSquare";

	public ServerSquare create() throws RemoteException, CreateException, 
			RemoteException;

	public ServerSquare findByPrimaryKey(String _squareOid) 
			throws FinderException, RemoteException;

	public Set listSquares(String _gameOid) 
			throws FinderException, RemoteException;
}
