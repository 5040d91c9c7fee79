package ssd.mse.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The server's settings, read once from suduelku.properties at the root of the class path.
 */
public class PropertiesSingleton
{
	private static PropertiesSingleton properties = null;

	protected Properties settings = new Properties();

	protected PropertiesSingleton()
	{
		try
		{
			InputStream in = PropertiesSingleton.class.getResourceAsStream("/suduelku.properties");
			try
			{
				settings.load(in);
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("suduelku.properties could not be read: " + e.getMessage());
		}
	}

	public static synchronized PropertiesSingleton getProperties()
	{
		if(properties == null)
		{
			properties = new PropertiesSingleton();
		}
		return properties;
	}

	/** @return the folder that the evaluation probes write their files to */
	public String getProbesPath()
	{
		return settings.getProperty("probes.path");
	}
}
