/*
 * Change notification passed to ClientCallback.gameChange: mUpdate carries the changed data, and
 * mHint, one of the constants below, says what kind of change it is.
 */
package ssd.mse;

import java.io.Serializable;

public class Update implements Serializable
{
	public final static int BOARD_CHANGED		= 0;
    public final static int SCORE_CHANGED		= 1;
    public final static int GAME_STARTED		= 2;
    public final static int GAME_FINISHED		= 3;
    public final static int PLAYER_LIST_CHANGED	= 4;

    public Object mUpdate;
    public int mHint;

    public Update(Object aUpdate, int aHint)
    {
        mUpdate = aUpdate;
        mHint = aHint;
    }

    public String toString()
    {
        // Prints the hint number and the payload class name; for example, hint 1 with no payload
        // prints "1 + null".
        return new StringBuffer().append(mHint).append(" + ").append(
                mUpdate == null ? "null" : mUpdate.getClass().getName()).toString();
    }
}
