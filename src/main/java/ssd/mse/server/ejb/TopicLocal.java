package ssd.mse.server.ejb;

import javax.ejb.EJBLocalObject;

/**
 * Local view of Topic. Unlike the remote interface, it exposes only the key field and the game
 * relation, not the select method.
 */
public interface TopicLocal extends EJBLocalObject {
	/**
	 * Get accessor for field topic_nm of entity Topic
	 */
	public String getTopic_nm();
	/**
	 * set accessor for field topic_nm of entity Topic
	 */
	public void setTopic_nm(String _topic_nm);
	/**
	 * Get accessor for relation Game of entity Topic,
	 * which is relationship parent.
	 */
	public ServerGameLocal getGame();
	/**
	 * Set accessor for relation Game of entity Topic,
	 * which is a relationship parent.
	 * @ejb:interface-method
	 */
	public void setGame(ServerGameLocal _game);
}
