/*
 * Bundles one game's board, name, required player count, player collection and topic name. The two
 * ServerGame constructors read the name, required players and topic from the server record and
 * build the Board from the square records. Board construction throws if that collection is empty.
 * The first of these constructors starts with an empty player list. Whether the game is finished
 * is decided entirely by the board.
 */
package ssd.mse;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

import ssd.mse.server.ejb.ServerGame;
import ssd.mse.server.exceptions.SuDuelKuServerException;

public class Game implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected Collection players;
	protected String name;
	protected Board board;
	/**
	 * Number of players the game requires, not the number currently joined.
	 */
	protected int totalPlayers;
	protected String topic;
	
	public Game(ServerGame game, Collection squares) throws RemoteException, SuDuelKuServerException
	{
		this(new Board(squares), game.getGame_nm(), game.getPlayers_required().intValue(), new ArrayList(), game.getTopic().getTopic_nm());		
	}
	
	public Game(ServerGame game, Collection squares, Collection players) throws RemoteException, SuDuelKuServerException
	{
		this(new Board(squares), game.getGame_nm(), game.getPlayers_required().intValue(), players, game.getTopic().getTopic_nm());		
	}
	
	public Game(Board board, String name, int totalPlayers, Collection players, String topic)
	{
		this.board = board;
		this.name = name;
		this.totalPlayers = totalPlayers;
		this.players = players;
		this.topic = topic;
	}
	
	public int getTotalPlayers() {	return totalPlayers; }
	public Board getBoard() { return board; }
	
	public Collection getPlayers()
	{
		return players;
	}

	public String getName() { return name; }

	/**
	 * @return true if the game is finished, false otherwise.
	 */
	public boolean isGameFinished()
	{
	    return board.isFilledIn();
	}

	public String getTopic()
	{
		return topic;
	}
}
