/*
 * Holds a 9x9 puzzle as three parallel grids: the correct digits, the digits filled in so far, and
 * the player credited for each cell. A board is built either from a grid of digits or from server
 * square records, whose ids and signed values are mapped onto rows, columns and the two digit
 * grids. Moves go through setAnswer, which accepts only the correct digit on a blank cell.
 * isFilledIn reports completion when the filled grid matches the correct grid. Cells are addressed
 * either by Square objects or by zero-based row and column.
 */
package ssd.mse;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import ssd.mse.server.ejb.EJBServerPlayerUtil;
import ssd.mse.server.ejb.ServerPlayer;
import ssd.mse.server.ejb.ServerSquare;
import ssd.mse.server.exceptions.AlreadyAnsweredException;
import ssd.mse.server.exceptions.IncorrectAnswerException;
import ssd.mse.server.exceptions.SuDuelKuServerException;

public class Board implements Serializable
{
	private static final long serialVersionUID = 1L;
	public final static byte BOARD_SIZE = 9;
	
	/* 0 represents not answered*/
 	protected final static byte MAX_ANSWER = 9;
	
	/**
	 * Filled-in digit for each cell; 0 means blank.
	 */
	protected byte[][] filledInAnswers;
	protected byte[][] correctAnswers;
	/**
	 * Null in any cell where no owner was recorded.
	 */
	protected Player[][] correctOwners;
	
	
	public Board()
	{
	    filledInAnswers = new byte[BOARD_SIZE][BOARD_SIZE];
	    correctAnswers = new byte[BOARD_SIZE][BOARD_SIZE];
	    correctOwners = new Player[BOARD_SIZE][BOARD_SIZE];
	}
	
	/*New Board*/
	public Board(byte[][] answers)
    {
        this();

		assert answers.length == BOARD_SIZE;
		for(int row = 0; row < answers.length; row++)
    	{
   			assert answers[row].length == BOARD_SIZE;
     		// Marks every cell of the row blank, so a board built from a digit grid starts with no
     		// filled-in answers.
     		Arrays.fill(filledInAnswers[row],Answer.NOT_ANSWER);
    		
    		for(int col = 0; col < answers[row].length; col++)
    		{
				byte temp = answers[row][col];
				// The range 0 to 9 is enforced only when assertions are enabled.
				checkValidAnswer(temp);
           		setCorrectAnswer(row,col,temp);
	    	}
    	}
	}
	
	public Board(Collection squares) throws RemoteException, SuDuelKuServerException
	{
	    this();

        // An empty collection is rejected rather than yielding a board with no stored squares.
        if(squares.isEmpty())
		{
			throw new SuDuelKuServerException("Board is empty");
		}

		Iterator itr = squares.iterator();
		while(itr.hasNext())
		{
			// Each element must be a ServerSquare, or the cast throws ClassCastException; its id,
			// signed value and owner are decoded by setAnswerFromDatabase.
			ServerSquare serverSquare = (ServerSquare)itr.next();
			setAnswerFromDatabase(serverSquare.getSquare_id(), serverSquare.getSquare_value().byteValue(), serverSquare.getSquare_owner());
		}
	}
		
	public byte getWidth(){ return BOARD_SIZE; }
	public byte getHeight(){ return BOARD_SIZE; }
		
	/*String Represenation of Board*/
	public String toString()
    {
        String rtn = "";

	    for(byte row = 0; row < getHeight(); row++)
    	{
	        for(byte col = 0; col < getWidth(); col++) 
    		{
                // Blank cells print as "*", so a row reads like "5 * 3 ..." with a space after
                // each cell and a newline after each row.
                rtn += getAnswer(new Square(row, col)).toString("*") + " ";
	        }

            rtn += "\n";
    	}

        return rtn;
	}
	
	/* true when every square holds its correct answer */		
	public boolean isFilledIn()
	{
    	for(int row = 0; row < getHeight(); row++)
    	{
        	for(int col = 0; col < getWidth(); col++)
        	{ 
            	// Compares the correct byte with the filled-in byte for each of the 81 cells; a
            	// single blank or differing cell returns false.
            	if(getCorrectAnswer(row, col) != getAnswer(row, col)) return false;
        	}
    	}

        return true;
	}		
	
	/*GETTERS*/
	public Answer getCorrectAnswer(Square sq) 
	{ 
		// The Answer constructor asserts that the byte lies in 0 to 9.
		return new Answer(getCorrectAnswer(sq.getRow(), sq.getCol())); 
	}
	
	public Player getOwner(Square sq) 
	{
	    return getOwner(sq.getRow(), sq.getCol());
	}

	public Player getOwner(int row, int col) 
	{ 
		return correctOwners[row][col];
	}
	
	public byte getCorrectAnswer(int row, int col) { return correctAnswers[row][col]; }
	
	/*SETTERS*/
	public void setCorrectAnswer(Square sq, Answer an) 
	{ 
		setCorrectAnswer(sq.getRow(),sq.getCol(),an.getAnswer());
	}
	
	public void setCorrectAnswer(int row, int col,  byte num) {	correctAnswers[row][col] = num; }
	
	/**
	 * Looks up the player record through EJBServerPlayerUtil by the given string and stores a new
	 * Player built from its email and name; remote failures propagate as RemoteException or
	 * SuDuelKuServerException.
	 */
	public void setCorrectOwner(int row, int col, String owner) throws RemoteException, SuDuelKuServerException
	{ 
		// A square that no player has filled in has no owner
		if (owner != null) 
		{
			ServerPlayer playerSrv = EJBServerPlayerUtil.getPlayer(owner);
			Player player = new Player(playerSrv.getPlayer_email(), playerSrv.getPlayer_nm());
			correctOwners[row][col] = player;
		} 
	}

	public boolean hasBeenAnswered(Square sq) {	return hasBeenAnswered(sq.getRow(), sq.getCol()); }
	/**
	 * A cell counts as answered when its filled-in byte is non-zero.
	 */
	public boolean hasBeenAnswered(int row, int col) { return !Answer.isNotAnswered(getAnswer(row, col)); }

	public void setAnswer(Square sq, Answer a) throws IncorrectAnswerException, AlreadyAnsweredException
    {
		setAnswer(sq.getRow(), sq.getCol(), a.getAnswer());
	}

	public void setAnswer(int row, int col, byte num) throws IncorrectAnswerException, AlreadyAnsweredException
    {
		// Order matters: a filled cell reports AlreadyAnsweredException even when num is also
		// wrong, and nothing is written unless both checks pass.
		if(hasBeenAnswered(row, col))
        {
            throw new AlreadyAnsweredException("Already been answerd");
		}

		// For example, with a correct digit of 7, num 4 throws IncorrectAnswerException and the
		// cell stays blank.
		if(num != getCorrectAnswer(row, col)) 
        {
            throw new IncorrectAnswerException("Incorrect Answer");
		}

		filledInAnswers[row][col] = num;
	}

    public AnswerAndOwner getAnswerAndOwner(Square sq)
	{
	    // Builds a fresh pair on each call; the owner is null when none was recorded.
	    return new AnswerAndOwner(getAnswer(sq), getOwner(sq));
	}
		
	
	public Answer getAnswer(Square s) { return new Answer(getAnswer(s.getRow(),s.getCol())); }
	public byte getAnswer(int row, int col) { return filledInAnswers[row][col]; }
			
	/*is Testers*/	
	public static boolean isValidRowAndCol(int row, int col) 
	{ 
		if(isValidRow(row) && isValidCol(col)) return true;
		else return false;
	}
	
	public static boolean isValidRow(int row)
	{
		if(row < 0 || row >= BOARD_SIZE) return false;
		else return true;
	}

	public static boolean isValidCol(int col)
	{
		if(col < 0 || col >= BOARD_SIZE) return false;
		else return true;
	}
	
	/*check methods*/
	public final static void checkValidRowAndCol(byte row, byte col)
	{
		// Like the other check methods, this runs only with assertions enabled.
		assert isValidRowAndCol(row, col);
	}

	public final static void checkValidRow(byte row)
	{
		assert isValidRow(row);
	}
	
	public final static void checkValidCol(byte col)
	{
		assert isValidCol(col);
	}

	public static void checkValidAnswer(byte answer)
	{
		assert (answer >= Answer.NOT_ANSWER && answer <= Answer.MAX_ANSWER);		
	}

	/**
	 * @param squareID square id in the range 1-81
	 * @param value absolute value is the correct answer; a positive value means the square is already answered
	 * @param owner the owner will be passed along to the setCorrectOwner method
	 * @throws SuDuelKuServerException
	 */
    protected void setAnswerFromDatabase(int squareID, byte value, String owner) throws RemoteException, SuDuelKuServerException
    {
		try 
		{
		    int row = getSquareRow(squareID);
		    int col = getSquareCol(squareID);

			// The sign of value carries the answered state: -7 stores 7 as the correct digit and
			// leaves the cell blank, while 7 stores 7 and also fills the cell with 7.
			byte correctAnswer = (byte)Math.abs(value);
			setCorrectAnswer(row, col, correctAnswer);	
			
			if(value > 0)
			{
				// The correct digit was stored just above, so the equality check passes; this
				// throws only if the same square id appears twice with a positive value, giving
				// AlreadyAnsweredException.
				setAnswer(row, col, value);
			}

            setCorrectOwner(row, col, owner);
		}
        catch (AlreadyAnsweredException err)
        {
            // Both checked exceptions are printed and rethrown as SuDuelKuServerException with the
            // cause attached.
            err.printStackTrace();
            throw new SuDuelKuServerException("Invalid board returned from server", err);
        }
        catch (IncorrectAnswerException err)
        {
            err.printStackTrace();
            throw new SuDuelKuServerException("Invalid board returned from server", err);
        }
    }

    /** @param squareID A number from one to BOARD_SIZE^2
      * @return A number from 0 to BOARD_SIZE - 1
      **/
    public static int getSquareRow(int squareID)
    {
        // For example, id 23 gives (23 - 1) / 9 = 2.
        return (squareID - 1)/BOARD_SIZE;
    }

    /** @param squareID A number from one to BOARD_SIZE^2
      * @return A number from 0 to BOARD_SIZE - 1
      **/
    public static int getSquareCol(int squareID)
    {
        // For example, id 23 gives (23 - 1) % 9 = 4.
        return (squareID - 1)%BOARD_SIZE;
    }

    public static int getSquareID(int squareRow, int squareCol)
    {
        // Inverse of getSquareRow and getSquareCol: row 2, col 4 gives 2 * 9 + 4 + 1 = 23.
        return squareRow*BOARD_SIZE + squareCol + 1;
    }
}
