/*
 * Static helpers for the MessageLog bean: they look up its remote or local home through JNDI and
 * build 32-character hex identifiers. getHome() and getLocalHome() resolve the interface Class
 * once, pass it with a fixed JNDI name to lookupHome, and keep the result in a static field, so
 * later calls skip JNDI. getHome(Hashtable) does a new lookup with the caller's environment on
 * every call. lookupHome narrows the looked-up object only when the target type extends
 * java.rmi.Remote. generateGUID joins four 8-digit hex fields: time, host address, the argument's
 * identity hash and a random int.
 */
package ssd.mse.server.ejb;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class MessageLogUtil
{

    /**
     * Creates a context from environment (a null table means the default JNDI settings), looks up
     * jndiName and returns the bound object, narrowed when narrowTo is a remote type. Lookup
     * failures surface as NamingException. The finally block closes the context whether the lookup
     * succeeds or throws.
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

            // java.rmi.Remote is resolved by name once and kept in the static remoteClass. A
            // ClassNotFoundException is turned into NoClassDefFoundError, so callers only have to
            // declare NamingException.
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
            // A narrowTo type that does not extend java.rmi.Remote, as local home interfaces do
            // not, gets the looked-up object back unchanged. Remote types go through
            // PortableRemoteObject.narrow, so an RMI-IIOP stub becomes castable to narrowTo.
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
     * Returns the home held in cachedRemoteHome. The JNDI lookup of "MessageLog" with the default
     * environment runs on the first call, and again on a later call if every earlier attempt threw
     * before the field was assigned.
     */
    public static MessageLogHome getHome() throws NamingException
    {
        if (cachedRemoteHome == null)
        {
            Class local_messageLogHomeClass = messageLogHomeClass;

            if (local_messageLogHomeClass == null)
            {
                try
                {
                    local_messageLogHomeClass =
                        Class.forName("ssd.mse.server.ejb.MessageLogHome");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                messageLogHomeClass = local_messageLogHomeClass;
            }
            // The cast throws ClassCastException if the name is bound to some other type. The
            // cache is assigned only after lookupHome and the cast both succeed.
            cachedRemoteHome =
                (MessageLogHome) lookupHome(
                    null,
                    "MessageLog",
                    local_messageLogHomeClass);
        }
        return cachedRemoteHome;
    }

    /**
     * Uncached variant: each call performs a fresh lookup with the given environment and leaves
     * cachedRemoteHome untouched, so its result can differ from what getHome() returns.
     */
    public static MessageLogHome getHome(Hashtable environment)
        throws NamingException
    {
        Class local_messageLogHomeClass = messageLogHomeClass;

        if (local_messageLogHomeClass == null)
        {
            try
            {
                local_messageLogHomeClass =
                    Class.forName("ssd.mse.server.ejb.MessageLogHome");
            }
            catch (ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
            messageLogHomeClass = local_messageLogHomeClass;
        }
        return (MessageLogHome) lookupHome(
            environment,
            "MessageLog",
            local_messageLogHomeClass);
    }

    private static MessageLogHome cachedRemoteHome = null;
    private static MessageLogLocalHome cachedLocalHome = null;

    /**
     * Follows the same caching pattern as getHome(), but for the local home bound under
     * "local/MessageLog". lookupHome returns that object without narrowing when
     * MessageLogLocalHome does not extend java.rmi.Remote.
     */
    public static MessageLogLocalHome getLocalHome() throws NamingException
    {
        if (cachedLocalHome == null)
        {
            Class local_messageLogLocalHomeClass = messageLogLocalHomeClass;

            if (local_messageLogLocalHomeClass == null)
            {
                try
                {
                    local_messageLogLocalHomeClass =
                        Class.forName(
                            "ssd.mse.server.ejb.MessageLogLocalHome");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                messageLogLocalHomeClass =
                    local_messageLogLocalHomeClass;
            }
            cachedLocalHome =
                (MessageLogLocalHome) lookupHome(
                    null,
                    "local/MessageLog",
                    local_messageLogLocalHomeClass);
        }
        return cachedLocalHome;
    }

    /**
     * Hex form of the host address. It is computed on the first successful generateGUID call and
     * reused after that. It stays null if the host lookup fails, so the next call tries again.
     */
    private static String hexServerIP = null;
    private static final SecureRandom seeder = new SecureRandom();

    /**
     * Builds the id as hex(time) + hexServerIP + hex(identityHashCode(obj)) + hex(random int),
     * each 8 digits wide, so every non-null result is 32 characters long. Returns null, after
     * printing to stderr, when the local host address cannot be resolved.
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
                    "MessageLogUtil: "
                        + "Could not get the local IP address using "
                        + "InetAddress.getLocalHost()!");
                uhe.printStackTrace();
                return null;
            }
            byte[] serverIP = localInetAddress.getAddress();
            // Only the first four address bytes feed this field, so an IPv6 address contributes
            // just its leading 32 bits.
            hexServerIP = hexFormat(getInt(serverIP), 8);
        }
        // A null obj has identity hash 0 and gives 00000000. Distinct objects that happen to share
        // an identity hash give the same field.
        String hashcode =
            hexFormat(System.identityHashCode(obj), 8);
        tmpBuffer.append(hexServerIP);
        tmpBuffer.append(hashcode);

        long timeNow = System.currentTimeMillis();
        // The cast keeps the low 32 bits of the millisecond clock. Those bits wrap about every
        // 49.7 days (2^32 ms), so this field alone does not order or separate ids.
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
     * Packs bytes[0] to bytes[3] big-endian into one int: {0x12, 0x34, 0x56, 0x78} gives
     * 0x12345678. The shifts run 24, 16, 8, 0, so an array shorter than four elements throws
     * ArrayIndexOutOfBoundsException.
     */
    private static int getInt(byte[] bytes)
    {
        int result = 0;
        int i = 24;
        int j = 0;
        while (i >= 0)
        {
            // Masking with 0xff stops sign extension: the byte 0xC0 is -64 in Java but contributes
            // 192 here.
            int tmpInt = bytes[j] & 0xff;
            result += tmpInt << i;
            i -= 8;
            j++;
        }
        return result;
    }

    /**
     * Left-pads the unsigned hex of value with zeros to width digits: 255 becomes "ff" and then
     * "000000ff". Negative ints already print as 8 digits in two's complement, -1 as "ffffffff",
     * so with width 8 no result is longer than 8 characters.
     */
    private static String hexFormat(int value, int width)
    {
        String s = Integer.toHexString(value);
        return padHex(s, width) + s;
    }

    /**
     * Returns only the zeros still needed, not the padded string. An s at or beyond width gets an
     * empty prefix.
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
     * Lazily filled Class caches shared by the methods above. They are package-private, so other
     * classes in this package can read or preset them.
     */
    static Class remoteClass;
    static Class messageLogHomeClass;
    static Class messageLogLocalHomeClass;

}
