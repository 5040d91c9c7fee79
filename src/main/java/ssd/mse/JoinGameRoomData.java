/*
 * Serializable pair of a client id byte and the joining player, with read-only accessors.
 */
package ssd.mse;

import java.io.Serializable;

public class JoinGameRoomData implements Serializable
{
	private static final long serialVersionUID = 1L;
	protected byte clientID;
    protected Player player;

    public JoinGameRoomData(byte clientID, Player player)
    {
        this.clientID = clientID;
        this.player = player;
    }

    public byte getClientID()
    {
        return clientID;
    }

    public Player getPlayer()
    {
        return player;
    }
}
