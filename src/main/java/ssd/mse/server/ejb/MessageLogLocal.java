/*
 * Local view of a message log entry, offering the same accessors as the remote view without
 * RemoteException.
 */
package ssd.mse.server.ejb;

import javax.ejb.EJBLocalObject;

public interface MessageLogLocal extends EJBLocalObject {
    public Integer getClient_id();

    public void setClient_id(Integer client_id);

    public Integer getMessage_id();

    public void setMessage_id(Integer message_id);

}
