/*
 * A checked exception that carries only a message, passed straight to Exception.
 */
package ssd.mse.server.exceptions;

public class AlreadyAnsweredException extends Exception
{
	private static final long serialVersionUID = 1L;

	public AlreadyAnsweredException(String message)
	{
		super(message);
	}
}
