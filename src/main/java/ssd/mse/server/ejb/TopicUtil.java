package ssd.mse.server.ejb;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Utility class for the entity bean Topic.
 * Objectives:<BR>
 * <UL>
 * 	<LI>Keeps JNDI names in one place
 *  <LI>Caches the home interfaces to speed up the ejb access. 
 *  <LI>Provides a GUID (Globally Unique ID) generator.
 * </UL>
 *
 */
public class TopicUtil {
	/**
	 * This lookup is uncached. Every call creates a context from the caller's environment and
	 * leaves cachedRemoteHome as it was.
	 */
	public static TopicHome getHome(Hashtable environment)
		throws NamingException
	{
		Class c = homeClass;
		if (c == null) {
			try {
				c = Class.forName("ssd.mse.server.ejb.TopicHome");
			}
			catch (ClassNotFoundException e) {
				// A missing class is rethrown as an Error, so it passes callers that catch only
				// NamingException.
				throw new NoClassDefFoundError(e.getMessage());
			}
			homeClass = c;
		}
		return (TopicHome) lookupHome(environment, "Topic", c);
	}

	/**
	 * Each cache holds the first home found and is never reset. A lookup that throws leaves it
	 * null, so the next call looks up again.
	 */
	private static TopicHome cachedRemoteHome = null;
	private static TopicLocalHome cachedLocalHome = null;

	/**
	 * Returns a cached remote home interface for the Topic bean.
	 */
	public static TopicHome getHome()
		throws NamingException
	{
		 if (cachedRemoteHome == null) {
			Class c = homeClass;
			if (c == null) {
				try {
					c = Class.forName("ssd.mse.server.ejb.TopicHome");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				homeClass = c;
			}
		 	cachedRemoteHome = (TopicHome)
				 lookupHome(null, "Topic",  c);
		 }
		 return cachedRemoteHome;
	}

	/**
	 * Returns a cached local home interface for the Topic bean.
	 */
	public static TopicLocalHome getLocalHome()
		throws NamingException
	{
		 if (cachedLocalHome == null) {
			Class c = localHomeClass;
			if (c == null) {
				try {
					c = Class.forName("ssd.mse.server.ejb.TopicLocalHome");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				localHomeClass = c;
			}
		 	cachedLocalHome = (TopicLocalHome)
				 lookupHome(null, "local/Topic",  c);
		 }
		 return cachedLocalHome;
	}

	private static Object lookupHome(Hashtable environment, String jndiName, Class narrowTo)
	   throws NamingException
	{
		// create a context for the lookup
		InitialContext initialContext = new InitialContext(environment);
		try {
			Object objRef = initialContext.lookup(jndiName);
			// Only narrow if not trying to get the local home interface.
			Class c = remoteClass;
			if (c == null) {
				try {
					c = Class.forName("java.rmi.Remote");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				remoteClass = c;
			}
			// Only interfaces extending java.rmi.Remote, such as TopicHome, need
			// PortableRemoteObject.narrow. TopicLocalHome is returned as looked up.
			if (!c.isAssignableFrom(narrowTo))
				return objRef;
			else return PortableRemoteObject.narrow(objRef, narrowTo);
		} finally {
			// The context is closed whether or not the lookup throws.
			initialContext.close();
		}
	}

	// Instance of class SecureRandom which is the best way
	// you can generate unique and hard to guess random numbers
	private static final SecureRandom seeder =new SecureRandom();
	static Class remoteClass;
	static Class homeClass;
	static Class localHomeClass;

	/**
	 * The result is four 8-character hex fields joined into 32: time low, server IP, identity hash
	 * of o, and a random int. It returns null if the local host cannot be resolved.
	 */
	public static final  String generateGUID(Object o){
		int systemHash =0;
		String hashcode =null;
		int timeLow = 0;
		long timeNow =0;
		int node = 0;
		
		StringBuffer tmpBuffer =new StringBuffer(16);
		// The IP field is cached after the first success. If resolving fails, it stays null and
		// the next call tries again.
		if (hexServerIP ==null){
			InetAddress localInetAddress =null;
			try{
				// InetAddress.getLocalHost() assumes that you have at least one 
				// IP address assigned to this server
				// and that a DNS can find out the IP address when given the 
				// hostname
				localInetAddress=InetAddress.getLocalHost();
			}catch(UnknownHostException uhe){
				System.err.println(
					"TopicUtil: Could not get the local IP address" +
					" using InetAddress.getLocalHost()!");
				uhe.printStackTrace();
				return null;//we could not find a unique id
			}
			byte[] serverIP =localInetAddress.getAddress();
			// Only the first four address bytes take part.
			hexServerIP=hexFormat(getInt(serverIP),8);
		}
		//get system hashcode
		systemHash =System.identityHashCode(o);

		hashcode =hexFormat(systemHash,8);
		tmpBuffer.append(hexServerIP);
		tmpBuffer.append(hashcode);

		//this is time_low
		timeNow=System.currentTimeMillis();

		// Casting to int keeps the low 32 bits of the millisecond clock, so this field cycles
		// about every 49.7 days.
		timeLow =(int)timeNow &0xFFFFFFFF;
		
		//this is random
		node =seeder.nextInt();

		StringBuffer guid=new StringBuffer(32);
		guid.append(hexFormat(timeLow,8));
		guid.append(tmpBuffer.toString());
		guid.append(hexFormat(node,8));
		return guid.toString();
	}

	/*
	 * Convert bytes to an int
	 */
	private static int getInt(byte[] bytes){
		int i=0;
		int byteNum =0;
		int ind=0;
		// The bytes are packed big-endian: {172,16,0,5} gives 0xAC100005, which prints as
		// "ac100005".
		for(int j=24;j>=0;j-=8){
			// Without the mask, a byte of 172 (stored as -84) would sign-extend and set every
			// higher bit.
			byteNum=bytes[ind++]&0xff;
			i+=byteNum<<j;
		}
		return i;
	}

	private static String hexServerIP=null;
	/*
	 * Returns a hexadecimal representation of the parameter i,
	 * padding it out to width characters.
	 */
	private static String hexFormat(int i, int width){
		// This yields 1 to 8 characters, because the int is printed unsigned. 0x1a becomes
		// "0000001a".
		String s=Integer.toHexString(i);

		return new StringBuffer(padHex(s,width))
			.append(s).toString();
	}

	/*
	 * Pads out a hex string to width characters
	 */
	private static String padHex(String s, int width){
		StringBuffer tmpBuffer =new StringBuffer();

		// The padding is empty when s is already at least width characters long.
		if (s.length() < width) {
			for (int i = 0; i < (width - s.length()); i++) {
				tmpBuffer.append('0');
			}
		}

		return tmpBuffer.toString();
	}

}
