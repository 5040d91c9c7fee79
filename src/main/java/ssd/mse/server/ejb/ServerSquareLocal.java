package ssd.mse.server.ejb;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the ServerSquare entity. Its accessors throw no RemoteException and exchange
 * ServerGameLocal references directly. Each square links to its game both through the Parent
 * relation and through the plain game_nm field.
 */
public interface ServerSquareLocal extends EJBLocalObject {
	/**
	 * Get accessor for field game_square_id of entity ServerSquare
	 */
	public String getGame_square_id();
	/**
	 * set accessor for field game_square_id of entity ServerSquare
	 */
	public void setGame_square_id(String _game_square_id);
	/**
	 * Get accessor for field game_nm of entity ServerSquare
	 */
	public String getGame_nm();
	/**
	 * set accessor for field game_nm of entity ServerSquare
	 */
	public void setGame_nm(String _game_nm);
	/**
	 * Get accessor for field square_id of entity ServerSquare
	 */
	public Integer getSquare_id();
	/**
	 * set accessor for field square_id of entity ServerSquare
	 */
	public void setSquare_id(Integer _square_id);
	/**
	 * Get accessor for field square_value of entity ServerSquare
	 */
	public Integer getSquare_value();
	/**
	 * set accessor for field square_value of entity ServerSquare
	 */
	public void setSquare_value(Integer _square_value);
	/**
	 * Get accessor for field square_owner of entity ServerSquare
	 */
	public String getSquare_owner();
	/**
	 * set accessor for field square_owner of entity ServerSquare
	 */
	public void setSquare_owner(String _square_owner);
	/**
	 * Get accessor for relation Parent of entity ServerSquare,
	 * which is relationship parent.
	 */
	public ServerGameLocal getParent();
	/**
	 * Set accessor for relation Parent of entity ServerSquare,
	 * which is a relationship parent.
	 * @ejb:interface-method
	 */
	public void setParent(ServerGameLocal _parent);
}
