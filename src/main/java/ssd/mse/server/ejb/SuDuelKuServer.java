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
	 * Enter the space result for this option
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public Game enterAnswer(byte level,
		byte player_type,
		String user_name,
		String client_cookie,
		int add_info,
		int space_index,
		int option_value)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Create a new game
	 * @return Status message
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public String createGame(byte level,
		byte player_type,
		String user_name,
		String client_cookie,
		int info)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Create a new game
	 * @return ProbeReply Status info
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public ProbeReply fakeCreateGame(byte level,
		byte player_type,
		String user_name,
		String client_cookie,
		int info)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public void joinGame(byte level,
		byte player_type,
		String user_name,
		String client_cookie)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Indicate that you are currently not in a game room
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public void exitGame(byte level,
		byte player_type,
		String user_name,
		String client_cookie)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * @return java.util.List all games for the topic in the table format 
	 * @throws SuDuelKuServerException
	 */
	public List listGames(byte level,
		byte player_type)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Get the topic for the given game
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public String getTopic(String game_nm)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * List games with some status information
	 * @return ProbeReply
	 * @throws SuDuelKuServerException When any action does not complete correctly
	 */
	public ProbeReply fakeListGames(byte level,
		byte player_type)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Feature tests only. 
	 * Initialise feature test evaluations.
	 * 
	 * Used by test clients to communicate with the server prior to running the
	 * client test script
	 * @param eval_nm evaluation name
	 * @param exec_order_nbr script run order
	 * @param seed_nbr specific seed value for initialisation
	 * @param minimum_realm minimum realm
	 * @param maximum_realm maximum realm
	 * @throws RemoteException because it is a feature test reporting entry point
	 */
	public void ftEvalInit(String eval_nm,
		int exec_order_nbr,
		long seed_nbr,
		int minimum_realm,
		int maximum_realm)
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
	public JoinGameRoomData joinGameRoom(String user_name,
		String client_cookie)
			throws SuDuelKuServerException, RemoteException;
	/**
	 * Indicate that you are ready to play
	 * 
	 * @throws RemoteException on remote call
	 */
		public void readyToPlay(byte level,
		byte player_type,
		String user_name,
		String client_cookie)
			throws SuDuelKuServerException, RemoteException;
}
