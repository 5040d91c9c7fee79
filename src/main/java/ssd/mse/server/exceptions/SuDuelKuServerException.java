/*
 * A checked exception built from a message, a cause, or both, each handed unchanged to Exception's
 * matching constructor.
 */
package ssd.mse.server.exceptions;

public class SuDuelKuServerException extends Exception
{
	private static final long serialVersionUID = 1L;

	public SuDuelKuServerException(String message)
	{
		super(message);
	}

	public SuDuelKuServerException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public SuDuelKuServerException(Throwable cause)
	{
		super(cause);
	}
}
