package ssd.mse.server.ejb;

import javax.ejb.EntityBean;

/**
 * Entity bean for message log records.
 * 
 * @ejb.bean name="MessageLog" type="CMP" display-name="MessageLog"
 *           description="MessageLog" cmp-version="2.x" view-type="both"
 *           local-jndi-name="local/MessageLog" jndi-name="MessageLog"
 *           primkey-field="client_id"
 */

public abstract class MessageLogBean implements EntityBean {

    /**
     * Create a Message Log Record.
     * @ejb.create-method
     */
    public Integer ejbCreate(Integer clientID, Integer messageID) throws java.rmi.RemoteException,
            javax.ejb.CreateException {

        // Create message log tuple
        setClient_id(clientID);
        // The message id is not part of the key, so the same message id may appear for several
        // clients.
        setMessage_id(messageID);

        // The container takes this return value as the primary key, so it must be the same client
        // id that was just set.
        return clientID;
    }

    /**
     * @ejb.interface-method
     * @ejb.persistence
     *
     */
    public abstract Integer getClient_id();

    /**
     * @ejb.interface-method
     * 
     */
    public abstract void setClient_id(Integer clientID);

    /**
     * @ejb.interface-method
     * @ejb.persistence
     *
     */
    public abstract Integer getMessage_id();

    /**
     * @ejb.interface-method
     *
     */
    public abstract void setMessage_id(Integer messageID);

}
