package ssd.mse.server.ejb;

import java.rmi.RemoteException;
import java.util.Set;

import javax.ejb.EJBObject;
import javax.ejb.FinderException;

/**
 * Remote view of the Topic entity, keyed by topic_nm. The select method here returns the same
 * query result as TopicHome.listAvailableTopics.
 */
public interface Topic extends EJBObject {
	/**
	 * Get accessor for persistent attribute: topic_nm
	 * @throws RemoteException on remote call
	 */
	public String getTopic_nm() throws RemoteException ;
	/**
	 * Set accessor for persistent attribute: topic_nm
	 * @throws RemoteException on remote call
	 */
	public void setTopic_nm(String newTopic_nm) throws RemoteException ;

	/**
	 * Get accessor for relation: game
	 * @return ServerGameLocal interface which is the parent
	 * @throws RemoteException on remote call
	 */
	public ServerGameLocal getGame() throws RemoteException;
	/**
	 * Set accessor for relation: game
	 * @param newGame Local interface for parent
	 * @throws RemoteException on remote call
	 */
	public void setGame(ServerGameLocal newGame) throws RemoteException;

	/**
	 * Can be used to list available topics
	 * @return Set of available topics
	 * @throws FinderException on finder error
	 * @throws RemoteException on remote call
	 */
	public Set ejbSelectAvailableTopics()
		throws FinderException, RemoteException;
}
