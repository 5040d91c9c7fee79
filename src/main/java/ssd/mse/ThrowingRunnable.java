/*
 * Runnable-like callback whose run method may throw SuDuelKuServerException.
 */
package ssd.mse;

import ssd.mse.server.exceptions.SuDuelKuServerException;

public interface ThrowingRunnable
{
	public void run() throws SuDuelKuServerException;
}
