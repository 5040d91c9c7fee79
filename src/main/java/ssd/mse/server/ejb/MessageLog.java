/*
 * Remote view of a message log entry, with get and set access to its client id and message id.
 * Every call may throw RemoteException.
 */
package ssd.mse.server.ejb;

import javax.ejb.EJBObject;

public interface MessageLog extends EJBObject {
    public Integer getClient_id() throws java.rmi.RemoteException;

    public void setClient_id(Integer client_id) throws java.rmi.RemoteException;

    public Integer getMessage_id() throws java.rmi.RemoteException;

    public void setMessage_id(Integer message_id) throws java.rmi.RemoteException;

}
