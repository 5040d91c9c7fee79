/*
 * Obtains a SuDuelKuServer session by looking up its home at the given host and port through
 * JNDIUtil and calling create. Unlike the other helpers, it passes naming, RMI and create failures
 * to the caller unwrapped.
 */
package ssd.mse.server.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import ssd.mse.client.JNDIUtil;
import ssd.mse.util.ServerLocation;

public class EJBSuDuelKuServerUtil {

    public static SuDuelKuServer createServer(ServerLocation addr) throws NamingException, RemoteException, CreateException {
        SuDuelKuServerHome home = (SuDuelKuServerHome) JNDIUtil
                .lookup(addr.getHost(), addr.getPort(), "SuDuelKuServer");
        return home.create();
    }

}
