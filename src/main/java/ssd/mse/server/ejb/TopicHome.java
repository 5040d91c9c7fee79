/*
 * Remote home for the Topic entity: create stores the given topic name, which becomes the key for
 * findByPrimaryKey, and listAvailableTopics returns every stored topic.
 */
package ssd.mse.server.ejb;

import java.rmi.RemoteException;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface TopicHome extends EJBHome {
	public static final String COMP_NAME="java:comp/env/ejb/Topic";
	public static final String JNDI_NAME="Topic";

	public Topic create(String topic) throws CreateException, 
			RemoteException;

	public Topic findByPrimaryKey(String _topic_nm) 
			throws FinderException, RemoteException;

	public Set listAvailableTopics() 
			throws FinderException, RemoteException;
}
