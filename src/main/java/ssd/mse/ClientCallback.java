/*
 * Remote interface through which a client receives Update notifications by RMI call.
 */
package ssd.mse;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ClientCallback extends Remote
{
	void gameChange(Update aUpdate) throws RemoteException;
}
