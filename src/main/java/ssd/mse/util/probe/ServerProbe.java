/*
 * Holds up to four static probes, one per kind, each built by its factory and read by its getter,
 * which returns null until that factory has run; a second factory call replaces the earlier probe.
 * Callers add stamps or text to an in-memory buffer, and flush appends the buffer to the probe's
 * file. The recording and flushing methods synchronize on the probe, so threads sharing one probe
 * don't interleave their records.
 */
package ssd.mse.util.probe;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * A probe of the server's evaluation runs. Each of the four kinds (in, out, msg, source)
 * records time stamps or log lines in memory and writes them to its own file when flushed.
 */
public class ServerProbe
{
	private static ServerProbe inProbe = null;
	private static ServerProbe outProbe = null;
	private static ServerProbe msgProbe = null;
	private static ServerProbe sourceProbe = null;

	protected File file;
	protected StringBuffer records = new StringBuffer();

	protected ServerProbe(String kind, String path, String repStyle, int numClients, long interReqTime,
		int replySize, String hostName, int teamNum) throws IOException
	{
		// The result of mkdirs is ignored, so a folder that can't be made only shows up as an
		// IOException when the file is opened.
		File folder = new File(path);
		folder.mkdirs();
		// The name holds every run parameter: team 3, host a, style x, 5 clients, 100 ms, 64 bytes
		// and kind in give team3_a_x_5c_100ms_64b_in.log.
		file = new File(folder, new StringBuffer("team").append(teamNum).append("_").append(hostName)
			.append("_").append(repStyle).append("_").append(numClients).append("c_").append(interReqTime)
			.append("ms_").append(replySize).append("b_").append(kind).append(".log").toString());
		// A writer opened without append empties any older file of the same name, so each run
		// starts from an empty log.
		new FileWriter(file).close();
	}

	public static void createInProbe(String path, String repStyle, int numClients, long interReqTime,
		int replySize, String hostName, int teamNum) throws IOException
	{
		inProbe = new ServerProbe("in", path, repStyle, numClients, interReqTime, replySize, hostName, teamNum);
	}

	public static void createOutProbe(String path, String repStyle, int numClients, long interReqTime,
		int replySize, String hostName, int teamNum) throws IOException
	{
		outProbe = new ServerProbe("out", path, repStyle, numClients, interReqTime, replySize, hostName, teamNum);
	}

	public static void createMsgProbe(String path, String repStyle, int numClients, long interReqTime,
		int replySize, String hostName, int teamNum) throws IOException
	{
		msgProbe = new ServerProbe("msg", path, repStyle, numClients, interReqTime, replySize, hostName, teamNum);
	}

	public static void createSourceProbe(String path, String repStyle, int numClients, long interReqTime,
		int replySize, String hostName, int teamNum) throws IOException
	{
		sourceProbe = new ServerProbe("source", path, repStyle, numClients, interReqTime, replySize, hostName, teamNum);
	}

	public static ServerProbe getInProbe() { return inProbe; }
	public static ServerProbe getOutProbe() { return outProbe; }
	public static ServerProbe getMsgProbe() { return msgProbe; }
	public static ServerProbe getSourceProbe() { return sourceProbe; }

	/** Records the current time, one line a stamp. */
	public synchronized void timestamp()
	{
		records.append(System.currentTimeMillis()).append("\n");
	}

	/** Records the text as it is given. */
	public synchronized void log(String text)
	{
		// No separator is added, so callers supply their own line endings.
		records.append(text);
	}

	/** Appends what was recorded to the probe's file. */
	public synchronized void flush()
	{
		try
		{
			// The true flag opens the file for appending, so each flush adds to what earlier
			// flushes wrote.
			FileWriter writer = new FileWriter(file, true);
			try
			{
				writer.write(records.toString());
			}
			finally
			{
				writer.close();
			}
			// The buffer is cleared only after a successful write; on an IOException the records
			// stay and go out with the next flush.
			records.setLength(0);
		}
		catch (IOException e)
		{
			System.err.println("Error writing the probe file " + file + "...");
			e.printStackTrace();
		}
	}
}
