/*
 * Local home for Topic offering lookup by topic name and listAvailableTopics, which TopicBean
 * answers with a select of every distinct Topic.
 */
package ssd.mse.server.ejb;

import java.util.Set;

import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TopicLocalHome extends EJBLocalHome {
	public static final String COMP_NAME="java:comp/env/ejb/TopicLocal";
	public static final String JNDI_NAME="local/Topic";

	public TopicLocal findByPrimaryKey(String _topic_nm) throws FinderException;
	/**
	 * @ejb:interface-method
	 * @ejb:transaction type="Required"
	 */
	public Set listAvailableTopics() throws FinderException;
}
