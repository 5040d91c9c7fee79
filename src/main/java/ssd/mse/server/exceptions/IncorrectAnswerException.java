/*
 * A checked exception that carries only a message, passed straight to Exception.
 */
package ssd.mse.server.exceptions;

public class IncorrectAnswerException extends Exception
{
	private static final long serialVersionUID = 1L;

	public IncorrectAnswerException(String message)
	{
		super(message);
	}
}
