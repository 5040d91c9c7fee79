/*
 * Local interface for the SuDuelKuServer bean; it declares no business methods.
 */
package ssd.mse.server.ejb;

import javax.ejb.EJBLocalObject;

public interface SuDuelKuServerLocal extends EJBLocalObject {
}
