/*
 * Static helpers for the game-room bean: they fetch its remote and local homes from JNDI and make
 * 32-character hex ids. The no-argument getters resolve the interface Class lazily, call
 * lookupHome with a fixed name and default environment, and cache the home in a static field for
 * later calls. getHome(Hashtable) looks up afresh on every call and caches nothing. generateGUID
 * concatenates hex of the clock's low 32 bits, the host address, the argument's identity hash and
 * a random int.
 */
package ssd.mse.server.ejb;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class ServerGameRoomUtil
{

    /**
     * Opens a context from environment (null selects the default JNDI configuration), looks up
     * jndiName and returns the result, narrowed for remote types. The finally block closes the
     * context on success and on NamingException alike.
     */
    private static Object lookupHome(
        Hashtable environment,
        String jndiName,
        Class narrowTo)
        throws NamingException
    {
        // Obtain initial context
        InitialContext initialContext = new InitialContext(environment);
        try
        {
            Object objRef = initialContext.lookup(jndiName);

            // Narrow the objRef (RMI-IIOP stub) to the remote home interface
            // using the PortableRemoteObject.narrow() method
            Class local_remoteClass = remoteClass;

            // The java.rmi.Remote Class is loaded by name once and stored in remoteClass. Its
            // absence is rethrown as NoClassDefFoundError, an unchecked error, so the method
            // signature keeps only NamingException.
            if (local_remoteClass == null)
            {
                try
                {
                    local_remoteClass =
                        Class.forName("java.rmi.Remote");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                remoteClass = local_remoteClass;
            }
            // ServerGameRoomHome extends EJBHome, which is a java.rmi.Remote type, so getHome
            // results pass through PortableRemoteObject.narrow. ServerGameRoomLocalHome extends
            // EJBLocalHome, which is not, so getLocalHome gets the raw lookup result.
            if (!local_remoteClass.isAssignableFrom(narrowTo))
            {
                return objRef;
            }
            else
            {
                return PortableRemoteObject.narrow(objRef, narrowTo);
            }
        }
        finally
        {
            initialContext.close();
        }
    }

    /**
     * Looks up "ServerGameRoom" only while cachedRemoteHome is null, then returns the same home on
     * every later call. A failed lookup leaves the cache null, so the next call retries.
     */
    public static ServerGameRoomHome getHome() throws NamingException
    {
        if (cachedRemoteHome == null)
        {
            Class local_serverGameRoomHomeClass = serverGameRoomHomeClass;

            if (local_serverGameRoomHomeClass == null)
            {
                try
                {
                    local_serverGameRoomHomeClass =
                        Class.forName("ssd.mse.server.ejb.ServerGameRoomHome");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                serverGameRoomHomeClass = local_serverGameRoomHomeClass;
            }
            // A binding of another type makes the cast throw ClassCastException before the cache
            // is assigned.
            cachedRemoteHome =
                (ServerGameRoomHome) lookupHome(
                    null,
                    "ServerGameRoom",
                    local_serverGameRoomHomeClass);
        }
        return cachedRemoteHome;
    }

    /**
     * Each call performs a new lookup with the supplied environment and does not read or write
     * cachedRemoteHome.
     */
    public static ServerGameRoomHome getHome(Hashtable environment)
        throws NamingException
    {
        Class local_serverGameRoomHomeClass = serverGameRoomHomeClass;

        if (local_serverGameRoomHomeClass == null)
        {
            try
            {
                local_serverGameRoomHomeClass =
                    Class.forName("ssd.mse.server.ejb.ServerGameRoomHome");
            }
            catch (ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
            serverGameRoomHomeClass = local_serverGameRoomHomeClass;
        }
        return (ServerGameRoomHome) lookupHome(
            environment,
            "ServerGameRoom",
            local_serverGameRoomHomeClass);
    }

    private static ServerGameRoomHome cachedRemoteHome = null;
    private static ServerGameRoomLocalHome cachedLocalHome = null;

    /**
     * Same lazy-cache scheme for the local home, looked up under "local/ServerGameRoom" and
     * returned without narrowing.
     */
    public static ServerGameRoomLocalHome getLocalHome() throws NamingException
    {
        if (cachedLocalHome == null)
        {
            Class local_serverGameRoomLocalHomeClass = serverGameRoomLocalHomeClass;

            if (local_serverGameRoomLocalHomeClass == null)
            {
                try
                {
                    local_serverGameRoomLocalHomeClass =
                        Class.forName(
                            "ssd.mse.server.ejb.ServerGameRoomLocalHome");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                serverGameRoomLocalHomeClass =
                    local_serverGameRoomLocalHomeClass;
            }
            cachedLocalHome =
                (ServerGameRoomLocalHome) lookupHome(
                    null,
                    "local/ServerGameRoom",
                    local_serverGameRoomLocalHomeClass);
        }
        return cachedLocalHome;

    }

    /**
     * Cached hex of the host address. It is set on the first generateGUID call that resolves the
     * host, and left null after a failure so a later call retries.
     */
    private static String hexServerIP = null;
    /**
     * A single generator shared by every call supplies each id's final random field.
     */
    private static final SecureRandom seeder = new SecureRandom();

    /**
     * Result layout: 8 hex digits each of time, host, identity hash and random int, 32 characters
     * in all. It returns null after logging to stderr if InetAddress.getLocalHost fails.
     */
    public static final String generateGUID(Object obj)
    {
        // Check to see that the hex server IP address is initialized
        StringBuffer tmpBuffer = new StringBuffer(16);
        if (hexServerIP == null)
        {
            InetAddress localInetAddress = null;
            try
            {
                // get the inet address
                localInetAddress = InetAddress.getLocalHost();
            }
            catch (UnknownHostException uhe)
            {
                System.err.println(
                    "ServerGameRoomUtil: "
                        + "Could not get the local IP address using "
                        + "InetAddress.getLocalHost()!");
                uhe.printStackTrace();
                return null;
            }
            byte[] serverIP = localInetAddress.getAddress();
            // getInt reads only bytes 0 to 3, so an IPv6 address yields just its first 32 bits
            // here.
            hexServerIP = hexFormat(getInt(serverIP), 8);
        }
        // identityHashCode(null) is 0, so a null obj gives 00000000. Distinct objects can share a
        // hash and hence this field.
        String hashcode =
            hexFormat(System.identityHashCode(obj), 8);
        tmpBuffer.append(hexServerIP);
        tmpBuffer.append(hashcode);

        long timeNow = System.currentTimeMillis();
        // Casting keeps the low 32 bits of the millisecond time, which repeat every 2^32 ms, about
        // 49.7 days.
        int timeLow = (int) timeNow & 0xFFFFFFFF;
        int node = seeder.nextInt();

        // Assemble the final GUID
        StringBuffer guid = new StringBuffer(32);
        guid.append(hexFormat(timeLow, 8));
        guid.append(tmpBuffer.toString());
        guid.append(hexFormat(node, 8));

        return guid.toString();
    }

    /**
     * Big-endian assembly of the first four bytes: {0x12, 0x34, 0x56, 0x78} gives 0x12345678. The
     * loop indexes bytes[0] to bytes[3], so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private static int getInt(byte[] bytes)
    {
        int result = 0;
        int i = 24;
        int j = 0;
        while (i >= 0)
        {
            // Without & 0xff a negative byte such as 0xC0 (-64) would sign-extend. With the mask
            // it adds 192 shifted into place.
            int tmpInt = bytes[j] & 0xff;
            result += tmpInt << i;
            i -= 8;
            j++;
        }
        return result;
    }

    /**
     * Zero-pads the unsigned hex text of value on the left to width: 10 gives "a" and then
     * "0000000a". Negative values print as 8 two's-complement digits, so width 8 fits every int.
     */
    private static String hexFormat(int value, int width)
    {
        String s = Integer.toHexString(value);
        return padHex(s, width) + s;
    }

    /**
     * Returns just the prefix of zeros, empty when s already has width or more characters.
     */
    private static String padHex(String s, int width)
    {
        StringBuffer tmpBuffer = new StringBuffer();
        if (s.length() < width)
        {
            for (int j = 0; j < (width - s.length()); j++)
            {
                tmpBuffer.append('0');
            }
        }
        return tmpBuffer.toString();
    }

    /**
     * Lazily loaded Class objects reused across calls. Their package-private access lets other
     * classes in this package see or set them.
     */
    static Class remoteClass;
    static Class serverGameRoomHomeClass;
    static Class serverGameRoomLocalHomeClass;

}
