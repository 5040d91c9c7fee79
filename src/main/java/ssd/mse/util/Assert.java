/*
 * Throws IllegalArgumentException, with the given message or a default one, whenever the checked
 * condition is false.
 */
package ssd.mse.util;

public class Assert
{
	public static void check(boolean condition)
	{
		check(condition, "Assertion failed");
	}

	public static void check(boolean condition, String message)
	{
		if(!condition)
		{
			throw new IllegalArgumentException(message);
		}
	}
}
