/*
 * Sends messages over JMS: any serializable object to a topic named by the caller, or a fixed text
 * message to a test queue. Both methods look up the connection factory and destination through
 * JNDI, open a non-transacted auto-acknowledge session, send one message and close the connection.
 * publish reports lookup and JMS failures as SuDuelKuServerException carrying the topic name,
 * while send lets them propagate. Each call opens its own connection, and no state is shared
 * between calls.
 */
package ssd.mse.server.ejb.messaging;

import java.io.Serializable;
import java.text.MessageFormat;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * A Producer which will publish messages for its specified publication name channel
 *
 */
public class Producer {
	
    /**
     * 
     * Publishes a message to a topic specified by topicName
     * 
     */
    public void publish(String topicName, Serializable msg) throws SuDuelKuServerException{
    	TopicConnectionFactory cf;
    	Topic destination;
    	
    	// If a lookup fails, the method stops here before any connection exists, so there is
    	// nothing to close.
    	try{
    		//Get a connection
    		InitialContext ctx = new InitialContext();
			cf = (TopicConnectionFactory) ctx.lookup("ConnectionFactory");
	        destination = (Topic) ctx.lookup("topic/"+topicName);
    	}catch (NamingException e) {
			e.printStackTrace();
			String msgerr = MessageFormat.format("An error occured while connecting to server {0}.", topicName);
			throw new SuDuelKuServerException(msgerr);
		}
        
        // Stays null if createTopicConnection throws, which lets the finally block skip the close.
        TopicConnection connection = null;
		try {
			connection = cf.createTopicConnection();
	        // Passing false makes the session non-transacted, so the publish takes effect without
	        // a commit.
	        TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
	        TopicPublisher sender = session.createPublisher(destination);
	        ObjectMessage message = session.createObjectMessage();
	        message.setObject(msg);
	        System.out.println("Publishing Message.");
	        sender.publish(message);
	        System.out.println("Done.");
		} catch (JMSException e) {
			e.printStackTrace();
			String msgerr = MessageFormat.format("An error occured while a message was being published on topic {0} .", topicName);
			throw new SuDuelKuServerException(msgerr);
		} finally {
			// Closing the connection also closes its session and publisher. A close failure is
			// only printed, so it does not replace the exception already being thrown.
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (JMSException e) {
				e.printStackTrace();
			}
		}
    }
    
    /*
     * Sends a "Hello World!" text message to the queue bound at queue/testQueue.
     */
    public void send() throws NamingException, JMSException{
        // Get hold of the JNDI Context 
    	InitialContext ctx = new InitialContext();
 
        // Now lookup the Queue Connection Factory
        QueueConnectionFactory cf = (QueueConnectionFactory) ctx.lookup("ConnectionFactory");

        // The JNDI lookup is the queue itself!
        Queue destination = (Queue) ctx.lookup("queue/testQueue");
        
        // Created outside the try, so a failed creation leaves nothing for the finally block to
        // close.
        QueueConnection connection = cf.createQueueConnection();
        try {
            QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
            QueueSender sender = session.createSender(destination);
            TextMessage message = session.createTextMessage();
        	message.setText("Hello World!");
            System.out.println("Sending Message.");
            sender.send(message);
        } finally {
            connection.close();
        }
        System.out.println("Done.");
    }
   
}
