/*
 * Summarizes one game for listing: name, required player count, current player count, creator and
 * creation time. Equality and hash code use only the name, so two summaries of a same-named game
 * match in sets and maps whatever their counts.
 */
package ssd.mse;

import java.io.Serializable;
import java.rmi.RemoteException;

import ssd.mse.server.ejb.ServerGameLocal;
import ssd.mse.util.Assert;

public class GameData implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	protected int numPlayers;
    protected long creationDate;
    protected Player creator;
    protected String name;
    protected int curPlayers;
    
    /**
     * Builds from a local server game record; the creator stays null, the creation date is 0, and
     * players is stored as the current player count.
     */
    public GameData(ServerGameLocal local, int players) throws RemoteException
    {
        // TODO: get creation date, creator
        this(local.getGame_nm(), local.getPlayers_required().intValue(), null, 0, players);
    }
    
    public GameData(String name, int numPlayers, Player creator, long creationDate, int curPlayers)
    {

        this.name = name;
        this.numPlayers = numPlayers;
        this.creator = creator;
        this.creationDate = creationDate;
        this.curPlayers = curPlayers;
        
        // The name must be non-null, because equals, hashCode and toString all rely on it.
        Assert.check(this.name != null,"Name is null");
    }

	public boolean equals(Object obj)
	{
		if(obj instanceof GameData && ((GameData)obj).getName().equals(name)){
			return true;
		}else{
			return false;
		}
	}

	public int hashCode()
	{
		return name.hashCode();
	}

	public String toString()
	{
		return getName();
	}

    public Player getCreator() {
        return creator;
    }

    public String getName(){
		return name;
	}

	public int getCurPlayers() {
		return curPlayers;
	}

	public long getCreationDate() {
		return creationDate;
	}

	public int getNumPlayers() {
		return numPlayers;
	}

}
