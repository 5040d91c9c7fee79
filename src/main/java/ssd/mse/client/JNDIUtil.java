package ssd.mse.client;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * JNDI lookups: a client's, through OpenEJB's ejbd protocol, and the server's own,
 * through the naming context that jndi.properties names.
 */
public class JNDIUtil {

    public static Object lookup(String host, int port, String name) throws NamingException {
        Properties env = new Properties();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        env.put(Context.PROVIDER_URL, new StringBuffer("ejbd://").append(host).append(":").append(port).toString());
        return new InitialContext(env).lookup(name);
    }

    public static Object lookupLocal(String name) throws NamingException {
        return new InitialContext().lookup(name);
    }
}
