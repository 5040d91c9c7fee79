/*
 * Local home for ServerSquare that finds a square by key or lists a game's squares; unlike the
 * remote home, it declares no create method.
 */
package ssd.mse.server.ejb;

import java.util.Set;

import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface ServerSquareLocalHome extends EJBLocalHome {
	public static final String COMP_NAME="java:comp/env/ejb/ServerSquareLocal";
	public static final String JNDI_NAME="local/ServerSquare";

	public ServerSquareLocal findByPrimaryKey(String _squareOid) throws FinderException;
	/**
	 * @ejb:interface-method
	 * @ejb:transaction type="Required"
	 */
	public Set listSquares(String game_nm) throws FinderException;
}
