package ssd.mse.server.ejb;

import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.FinderException;

/**
 * Represents available topics for games
 *
 */
public abstract class TopicBean
		implements EntityBean {

	/**
	 * Create new a new topic with the specified value.
	 * @param topic name
	 * @return id of created tuple
	 * @throws CreateException in create process
	 */
	public String ejbCreate(String topic)
		throws CreateException	{
		// topic_nm is the pk-field, so the name passed in becomes the entity's key. Returning it
		// through the getter hands the container the stored value.
		setTopic_nm(topic);
		return getTopic_nm();
	}

	/**
	 * Get accessor for persistent attribute: topic
	 *
	 * @ejb:persistent-field
	 * @ejb:pk-field
	 * @ejb:interface-method
	 * @ejb:transaction type="Required"
	 */
	public abstract String getTopic_nm();

	/**
	 * Set accessor for persistent attribute: topic
	 *
	 * @ejb:interface-method
	 * @ejb:transaction type="Required"
	 */
	public abstract void setTopic_nm(String newTopic_nm);

	/**
	 * Get accessor for relation role 
	 * @ejb:persistent-field
	 * @ejb:interface-method
	 * @ejb:transaction type="Required"
	 */
	public abstract ServerGameLocal getGame();

	/**
	 * Set accessor for relation role 
	 * @ejb:persistent-field
	 * @ejb:interface-method
	 * @ejb:transaction type="Required"
	 */
	public abstract void setGame(ServerGameLocal game);

	/**
	 * SQL select...
	 * @ejb:select query="SELECT DISTINCT OBJECT(OBJ) FROM Topic AS OBJ"
	 * @ejb:transaction type="Required"
	 */
	public abstract java.util.Set ejbSelectAvailableTopics()
		throws FinderException;

	/**
	 * @ejb:home-method
	 * @ejb:transaction type="Required"
	 */
	public Set ejbHomeListAvailableTopics() 
		throws FinderException {
		// This is the home method behind listAvailableTopics on both homes. DISTINCT returns each
		// Topic once, and an empty table gives an empty set.
		return ejbSelectAvailableTopics();
	}

}
