package ssd.mse.server.ejb;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.openejb.core.LocalInitialContextFactory;

import ssd.mse.Update;
import ssd.mse.util.ServerLocation;

/**
 * Boots OpenEJB once for the test run with the server's own descriptors and configuration
 * (server/conf), ejbd on port 4201 and the broker on tcp://localhost:61616, as the README's start does.
 */
public class EmbeddedServer {

    /**
     * One server for the whole JVM, shared by every test class. get() is synchronized so two
     * callers cannot boot it twice.
     */
    private static SuDuelKuServer server = null;
    private static byte messageID = 0;

    public static synchronized SuDuelKuServer get() throws Exception {
        if (server == null) {
            Properties p = new Properties();
            // The path is relative, so the tests must run from the project root.
            FileInputStream settings = new FileInputStream("server/conf/system.properties");
            p.load(settings);
            settings.close();
            p.put("openejb.home", "server");
            // Remotable keeps the ejbd port open, so the remote home on 4201 can be reached from
            // createServer.
            p.put("openejb.embedded.remotable", "true");
            // booted through the factory itself: the beans' own lookups keep to jndi.properties
            new LocalInitialContextFactory().getInitialContext(p);
            server = EJBSuDuelKuServerUtil.createServer(new ServerLocation("localhost", 4201));
        }
        return server;
    }

    /** A message id not used before in this run: client ids are handed out again after 127. */
    public static synchronized byte nextMessageID() {
        // A byte counter: after 127 calls, ++ wraps the next id to -128.
        return ++messageID;
    }

    public static ActiveMQConnectionFactory brokerClient() {
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("tcp://localhost:61616");
        // ActiveMQ deserializes ObjectMessage bodies only from trusted packages. Updates carry
        // ssd.mse objects and java.util collections such as player lists.
        factory.setTrustedPackages(Arrays.asList(new String[] { "ssd.mse", "java.util" }));
        return factory;
    }

    /** A player's subscription to a game's topic. */
    public static class Subscriber implements MessageListener {
        /**
         * Filled by the broker's listener thread and drained by the test thread via poll.
         */
        private final BlockingQueue updates = new LinkedBlockingQueue();
        private final Connection connection;

        public Subscriber(String topic) throws JMSException {
            connection = brokerClient().createConnection();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            session.createConsumer(session.createTopic(topic)).setMessageListener(this);
            // Delivery begins only on start, which comes after the listener is set.
            connection.start();
        }

        public void onMessage(Message message) {
            try {
                updates.add(((ObjectMessage) message).getObject());
            } catch (JMSException e) {
                // The exception is queued in place of an update, so the failure reaches the test
                // thread, where next() fails its cast.
                updates.add(e);
            }
        }

        /** @return the next update, or null when none comes within the wait */
        public Update next(long millis) throws InterruptedException {
            return (Update) updates.poll(millis, TimeUnit.MILLISECONDS);
        }

        public void close() throws JMSException {
            connection.close();
        }
    }
}
