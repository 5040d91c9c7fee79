/*
 * Represents a player by name, email address and score. Identity rests on the email address alone:
 * equals, hashCode and compareTo all use it. Two players with the same email but different names
 * or scores are therefore equal and sort together.
 */
package ssd.mse;

import java.io.Serializable;
import java.rmi.RemoteException;

import ssd.mse.server.ejb.ServerPlayerLocal;
import ssd.mse.util.Assert;

public class Player implements Serializable, Comparable
{
	private static final long serialVersionUID = 1L;

	protected String name;
    protected String emailAddress;
    protected int score;

    public Player (String emailAddress, String name)
    {
        this.name = name;
        this.emailAddress = emailAddress;
        
        // Both fields are checked as non-null, because the email-based comparisons below
        // dereference the email.
        Assert.check(this.name != null);
        Assert.check(this.emailAddress != null);
    }

    /**
     * Also sets the score; unlike the two-argument constructor, it makes no null checks.
     */
    public Player(String emailAddress, String name, int score)
    {
        this.name = name;
        this.emailAddress = emailAddress;
        this.score = score;
    }

    /**
     * Copies the email and name from a local server player record; the score starts at 0.
     */
    public Player(ServerPlayerLocal player) throws RemoteException
    {
        this(player.getPlayer_email(), player.getPlayer_nm());
    }

    public String toString()
    {
        return name;
    }

    public String getEmailAddress()
    {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress)
    {
        this.emailAddress = emailAddress;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getScore()
    {
        return score;
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    /*Comparable interface*/
    public int compareTo(Object o)
    {
        // Orders players lexicographically by email; the argument is cast to Player, so comparing
        // with another type throws ClassCastException.
        return getEmailAddress().compareTo(((Player)o).getEmailAddress());
    }

	public int hashCode()
	{
		return getEmailAddress().hashCode();
	}

    public boolean equals(Object o)
    {
        if(o instanceof Player && getEmailAddress().equals(((Player)o).getEmailAddress()))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
