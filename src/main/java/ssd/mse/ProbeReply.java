package ssd.mse;

import java.io.Serializable;

/**
 * Serializable reply whose size can be padded; the extra byte array holds only the part that
 * exceeds ORIGINAL_SIZE.
 */
public class ProbeReply implements Serializable
{
	private static final int ORIGINAL_SIZE = 87;

	private byte[] additionalPayload;

	/**
	 * @param size size of the reply
	 */
	public ProbeReply(int size)
	{
		// For example, size 100 gives a 13-byte payload, while a size of 87 or less gives none.
		if (size > ORIGINAL_SIZE)
		{
			additionalPayload = new byte[size - ORIGINAL_SIZE];
		}
		else
		{
			additionalPayload = null;
		}
	}
}
