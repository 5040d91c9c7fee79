package ssd.mse.server.ejb;

import java.io.Serializable;

/**
 * Data object for table MessageLog - Value Object pattern.
 *
 */
public class MessageLogData implements Serializable {

    /** Holds value of property client_id. */
    private Integer client_id;

    /** Holds value of property message_id. */
    private Integer message_id;

    /**
     * Leaves both ids null.
     */
    public MessageLogData() {
    }

    public MessageLogData(Integer client_id, Integer message_id) {
        setClient_id(client_id);
        setMessage_id(message_id);
    }

    /**
     * Copies both ids from another instance. A null argument throws a NullPointerException.
     */
    public MessageLogData(MessageLogData otherData) {
        setClient_id(otherData.getClient_id());
        setMessage_id(otherData.getMessage_id());
    }

    /**
     * The key is the client id alone, which matches the bean's primary key field.
     */
    public Integer getPrimaryKey() {
        return getClient_id();
    }

    /** Getter for property client_id.
     * @return Value of property client_id.
     *
     */
    public Integer getClient_id() {
        return this.client_id;
    }

    /** Setter for property client_id.
     * @param client_id New value of property client_id.
     *
     */
    public void setClient_id(Integer client_id) {
        this.client_id = client_id;
    }

    /** Getter for property message_id.
     * @return Value of property message_id.
     *
     */
    public Integer getMessage_id() {
        return this.message_id;
    }

    /** Setter for property message_id.
     * @param message_id New value of property message_id.
     *
     */
    public void setMessage_id(Integer message_id) {
        this.message_id = message_id;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("{");
        // For example, ids 3 and 7 give {client_id=3 message_id=7}.
        buffer.append(new StringBuffer().append("client_id=").append(getClient_id()).append(" ").append(
                "message_id=").append(getMessage_id()).toString());
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Two instances are equal when both ids match, and a null id is equal only to another null id.
     */
    public boolean equals(Object pOther) {
        if (pOther instanceof MessageLogData) {
            MessageLogData lTest = (MessageLogData) pOther;
            boolean lEquals = true;
            if (client_id == null) {
                lEquals = lEquals && (lTest.client_id == null);
            } else {
                lEquals = lEquals && client_id.equals(lTest.client_id);
            }
            if (message_id == null) {
                lEquals = lEquals && (lTest.message_id == null);
            } else {
                lEquals = lEquals && message_id.equals(lTest.message_id);
            }

            return lEquals;
        }

        return false;
    }

    /**
     * Uses the same two fields as equals, so equal objects share a hash, and nulls count as 0.
     * Both null gives 23273, and ids 3 and 7 give 37*(37*17+3)+7 = 23391.
     */
    public int hashCode() {
        int result = 17;
        result = 37
                * result
                + (client_id != null ? client_id.hashCode() : 0);
        result = 37
                * result
                + (message_id != null ? message_id.hashCode() : 0);
        return result;
    }

}
