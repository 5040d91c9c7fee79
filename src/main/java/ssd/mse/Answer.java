/*
 * Wraps one puzzle cell value as a byte from 0 to 9, where 0 (NOT_ANSWER) means the cell is blank
 * and 1 to 9 are digits. The static checks separate user input, which allows only 1 to 9, from
 * stored values, which allow 0 to 9. NO_ANSWER is a shared blank instance.
 */
package ssd.mse;

import java.io.Serializable;

public class Answer implements Serializable
{
	private static final long serialVersionUID = 1L;
	protected final static byte MAX_ANSWER = 9;
	protected final static byte NOT_ANSWER = 0;

	protected byte answer;

	public static final Answer NO_ANSWER = new Answer(NOT_ANSWER);
	
	public Answer(byte answer)
	{
		checkValidAnswer(answer);
		this.answer = answer;
	}

	/** Helper method for displaying numbers -- if not answered, the passed blank is returned
	 * @return string representation of Answer
	 */
	public String toString(String blank)
	{
		// A blank gives the passed text and a digit gives its number, e.g. toString("*") on a
		// blank returns "*" and on 5 returns "5".
		return isNotAnswered() ? blank : Byte.toString(getAnswer());
	}
	
	public String toString()
	{
		return toString("#");
	}
	
	public boolean isNotAnswered()
	{ 
		return isNotAnswered(getAnswer());
	}		

	public byte getAnswer()
	{
		return answer;
	}

	public static boolean isValidInput(byte answer)
	{
		if(answer > NOT_ANSWER && answer <= MAX_ANSWER) return true;
		else return false;
	}
	
	/*NOT_ANSWER is a valid answer*/
	public static boolean isValidAnswer(byte answer)
	{
		
		if(isValidInput(answer) || isNotAnswered(answer)) return true;
		else return false;
	}
	
	public final static void checkValidAnswer(byte answer)
	{
		// Checked only when assertions are enabled with -ea; otherwise any byte is accepted
		// unchecked.
		assert isValidAnswer(answer);
	}

	public final static boolean isNotAnswered(byte answer)
	{
		if(answer == NOT_ANSWER) return true;
		else return false;
	}
}
