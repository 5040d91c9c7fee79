/*
 * Checks that Producer.send puts a "Hello World!" text message on the broker's testQueue, read
 * back through a consumer that is attached and started before the send; finally closes the
 * connection even when the check fails.
 */
package ssd.mse.server.ejb.messaging;

import static org.junit.Assert.assertEquals;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.junit.Test;

import ssd.mse.server.ejb.EmbeddedServer;

public class ProducerTest {

    @Test
    public void sendPutsHelloWorldOnTheTestQueue() throws Exception {
        EmbeddedServer.get();
        Connection connection = EmbeddedServer.brokerClient().createConnection();
        try {
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer consumer = session.createConsumer(session.createQueue("testQueue"));
            connection.start();

            new Producer().send();

            // Waits up to 5 seconds for the message.
            assertEquals("Hello World!", ((TextMessage) consumer.receive(5000)).getText());
        } finally {
            connection.close();
        }
    }
}
