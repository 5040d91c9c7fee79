/*
 * Pairs a cell's answer with the player credited for it, so callers get both from one lookup;
 * NO_ANSWER pairs a blank answer with no owner.
 */
package ssd.mse;

public class AnswerAndOwner
{
    public Answer mAnswer;
    public Player mOwner;

	public AnswerAndOwner(Answer aAnswer, Player aOwner)
	{
	    mAnswer = aAnswer;
	    mOwner = aOwner;
	}

    public String toString()
    {
        return new StringBuffer().append("Owner: ").append(mOwner).append("  answer: ").append(mAnswer).toString();
    }

    public boolean isDefault()
    {
        return !mAnswer.isNotAnswered() && mOwner == null;
    }

public static final AnswerAndOwner NO_ANSWER = new AnswerAndOwner(Answer.NO_ANSWER, null);

}
