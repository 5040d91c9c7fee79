package ssd.mse.server.ejb;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

import ssd.mse.Game;
import ssd.mse.JoinGameRoomData;
import ssd.mse.ProbeReply;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Methods for playing the game
 *
 */
public interface SuDuelKuServer extends EJBObject {
	/**
	 * Enter an answer for a square of the game
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public Game enterAnswer(byte clientID,
		byte messageID,
		String playerEmail,
		String gameName,
		int num,
		int row,
		int col)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Create a new game
	 * @return the name of the game's topic
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public String createGame(byte clientID,
		byte messageID,
		String playerEmail,
		String name,
		int numPlayers)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Create a new game
	 * @return ProbeReply Status info
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public ProbeReply fakeCreateGame(byte clientID,
		byte messageID,
		String playerEmail,
		String name,
		int numPlayers)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public void joinGame(byte clientID,
		byte messageID,
		String playerEmail,
		String gameName)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Indicate that you are leaving the game
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public void exitGame(byte clientID,
		byte messageID,
		String playerEmail,
		String gameName)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * @return java.util.List all games, as GameData
	 * @throws SuDuelKuServerException
	 */
	public List listGames(byte clientID,
		byte messageID)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Get the topic for the given game
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public String getTopic(String gameName)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * List games with some status information
	 * @return ProbeReply
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public ProbeReply fakeListGames(byte clientID,
		byte messageID)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Feature tests only. 
	 * Initialise feature test evaluations.
	 * 
	 * Used by test clients to communicate with the server prior to running the
	 * client test script
	 * @param repStyle replication style
	 * @param numClients number of clients
	 * @param interReqTime time between requests, in ms
	 * @param replySize size of the fake replies, in bytes
	 * @param teamNum team number
	 * @throws RemoteException because it is a feature test reporting entry point
	 */
	public void ftEvalInit(String repStyle,
		int numClients,
		long interReqTime,
		int replySize,
		int teamNum)
			throws RemoteException;
	/**
	 * Feature tests only. 
	 * Indicate to server that featured test evaluation is complete. 
	 * 
	 * @throws RemoteException because it is a feature test reporting entry point
	 */
	public void ftEvalFinalize()
			throws RemoteException;
	/**
	 * Check if an SuDuelKuServer bean is alive.
	 * 
	 * @return boolean
	 * @throws RemoteException on remote call
	 */
	public boolean isAlive()
			throws RemoteException;
	/**
	 * Join a game room when visiting the room.
	 * 
	 * @return JoinGameRoomData
	 * @throws RemoteException on remote call
	 */
	public JoinGameRoomData joinGameRoom(String playerEmailAddress,
		String playerName)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Indicate that you are ready to play
	 * 
	 * @throws RemoteException on remote call
	 */
		public void readyToPlay(byte clientID,
		byte messageID,
		String playerName,
		String gameName)
			throws SuDuelKuServerException, RemoteException;
}
