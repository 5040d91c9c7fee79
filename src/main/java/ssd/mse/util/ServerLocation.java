/*
 * A serializable pair of host name and port, set in the constructor and read back through two
 * getters.
 */
package ssd.mse.util;

import java.io.Serializable;

public class ServerLocation implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String host;
	protected int port;

	public ServerLocation(String host, int port)
	{
		this.host = host;
		this.port = port;
	}

	public String getHost() { return host; }
	public int getPort() { return port; }
}
