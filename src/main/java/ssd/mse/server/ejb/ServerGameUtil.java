/*
 * Finds the ServerGame home interfaces through JNDI and builds 32-digit hex identifiers. getHome
 * and getLocalHome each load their target Class by name once, call lookupHome, and keep the result
 * in a static field so later calls skip JNDI. getHome(Hashtable) looks the home up again on every
 * call. generateGUID caches the host address as hex on its first success, then joins it with the
 * clock, the argument's identity hash and a SecureRandom value, using getInt, hexFormat and padHex
 * to do the conversion.
 */
package ssd.mse.server.ejb;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class ServerGameUtil {

	/**
	 * Set by the first getHome() that succeeds and never reset afterwards.
	 */
	private static ServerGameHome cachedRemoteHome = null;
    
	private static ServerGameLocalHome cachedLocalHome = null;

	/**
	 * A null environment makes InitialContext use its default settings. The finally block closes
	 * the context whether the lookup returns or throws NamingException.
	 */
	private static Object lookupHome(Hashtable environment, String jndiName, Class narrowTo)
    throws NamingException
    {
		// create a context
		InitialContext initialContext = new InitialContext(environment);
		try {
			// Lookup the home interface
			Object objRef = initialContext.lookup(jndiName);
		
			// only narrow if necessary
			if (remoteClass == null) {
				try {
					remoteClass = Class.forName("java.rmi.Remote");
				} catch (ClassNotFoundException e) {
					// The checked ClassNotFoundException becomes NoClassDefFoundError, an
					// unchecked Error, so callers only declare NamingException.
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			// Remote homes extend java.rmi.Remote and are narrowed to an RMI-IIOP stub of
			// narrowTo. Local homes are not Remote, so they come back unchanged.
			if (remoteClass.isAssignableFrom(narrowTo))
				return PortableRemoteObject.narrow(objRef, narrowTo);
			else
				return objRef;
		}
		finally {
			initialContext.close();
		}
	}

	public static ServerGameHome getHome()
		throws NamingException
	{
		// If the lookup throws, nothing is assigned, so the cache stays null and the next call
		// tries again.
		if (cachedRemoteHome == null) {
			if (homeClass == null) {
				try {
					homeClass = Class.forName("ssd.mse.server.ejb.ServerGameHome");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			cachedRemoteHome = (ServerGameHome)lookupHome(null,"ServerGame", homeClass);
		}
		return cachedRemoteHome;
	}

	/**
	 * This overload reads and writes no cache, so homes from other naming environments never
	 * replace cachedRemoteHome.
	 */
	public static ServerGameHome getHome(Hashtable environment)
		throws NamingException
	{
		if (homeClass == null) {
			try {
				homeClass = Class.forName("ssd.mse.server.ejb.ServerGameHome");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		return (ServerGameHome)lookupHome(environment, "ServerGame", homeClass);
	}

	public static ServerGameLocalHome getLocalHome()
		throws NamingException
	{
		if (cachedLocalHome == null) {
			if (localHomeClass == null) {
				try {
					localHomeClass = Class.forName("ssd.mse.server.ejb.ServerGameLocalHome");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			cachedLocalHome = (ServerGameLocalHome)lookupHome(null,"local/ServerGame", localHomeClass);
		}
		return cachedLocalHome;
	}

	// Session IDs Code
	private static String hexServerIP = null;
	/**
	 * One SecureRandom shared by all calls supplies the final eight hex digits.
	 */
	private static final SecureRandom seeder = new SecureRandom();
	static Class remoteClass;
	static Class homeClass;
	static Class localHomeClass;


    /**
     * The result is four 8-digit hex fields: the low 32 bits of the clock, the host address, the
     * argument's identity hash and a random int. It returns null when the host address can't be
     * resolved.
     */
    public static final String generateGUID(Object object) {
        StringBuffer tmpBuffer = new StringBuffer(16);
        // A failed resolution leaves this null, so a later call tries again.
        if (hexServerIP == null) {
            InetAddress localInetAddress = null;
            try {
                localInetAddress = InetAddress.getLocalHost();
            } catch ( UnknownHostException uhe ) {
                System.err.println("ServerGameUtil: Could not get the local IP address using InetAddress.getLocalHost()!");
                uhe.printStackTrace();
                return null;
            }
            // getAddress gives 4 bytes for IPv4 or 16 for IPv6, and getInt reads only the first
            // four. For example, bytes {1,2,3,4} become 0x01020304, which prints as 01020304.
            byte serverIP[] = localInetAddress.getAddress();
            hexServerIP = hexFormat(getInt(serverIP), 8);
        }
        String hashcode = hexFormat(System.identityHashCode(object), 8);
        tmpBuffer.append(hexServerIP);
        tmpBuffer.append(hashcode);

        long timeNow = System.currentTimeMillis();
        // The cast keeps the low 32 bits of the millisecond count, and the mask leaves them as
        // they are.
        int timeLow = (int)timeNow & 0xFFFFFFFF;
        int node = seeder.nextInt();

        StringBuffer guid = new StringBuffer(32);
        guid.append(hexFormat(timeLow, 8));
        guid.append(tmpBuffer.toString());
        guid.append(hexFormat(node, 8));

        return guid.toString();
    }


    /**
     * Big-endian: the first byte fills the top 8 bits. Masking with & 0xff stops a byte such as
     * (byte)0xC0 from sign-extending to -64. The array needs at least four bytes.
     */
    private static int getInt(byte bytes[]) {
        int result = 0;
        int shift = 24;
        for(int k = 0; shift >= 0; k++) {
            result += (bytes[k] & 0xff) << shift;
            shift -= 8;
        }

        return result;
    }

    /**
     * Integer.toHexString prints the int as unsigned, in lowercase and without leading zeros. For
     * example, 255 with width 8 gives ff, padded to 000000ff, while -1 gives ffffffff with no
     * padding.
     */
    private static String hexFormat(int value, int width) {
        String s = Integer.toHexString(value);
        return padHex(s, width) + s;
    }

    /**
     * Returns only the zeros needed, width minus the length of s, or "" when s is already wide
     * enough; the caller appends s after them.
     */
    private static String padHex(String s, int width) {
        StringBuffer tmpBuffer = new StringBuffer();
        if(s.length() < width) {
            for(int j = 0; j < width - s.length(); j++)
                tmpBuffer.append('0');

        }
        return tmpBuffer.toString();
    }



}
