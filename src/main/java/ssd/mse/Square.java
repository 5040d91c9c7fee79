/*
 * A serializable pair of byte coordinates, a row and a column, set once in the constructor and
 * read through getters.
 */
package ssd.mse;

import java.io.Serializable;

public class Square implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected byte row;
	protected byte col;

	public Square(byte row, byte col)
	{
		this.row = row;
		this.col = col;
	}

	public byte getRow() { return row; }
	public byte getCol() { return col; }
}
