/*
 * Implements a session bean for a multiplayer game played on a board of numbered squares, where
 * clients join a room to get a byte client ID and then create, list, join and leave games and
 * submit answers. Retransmitted requests are detected by comparing the incoming message ID with
 * the last ID stored in a per-client message log. Changes that must succeed or fail together run
 * in bean-managed UserTransactions that are begun, committed and rolled back explicitly. After a
 * change, board, score and player-list updates are published on the game's topic through doUpdate.
 * Static ServerProbe probes, created by ftEvalInit and flushed by ftEvalFinalize, time each
 * request when present, and the fake methods answer with a ProbeReply sized by DataCollectionUtil.
 */
package ssd.mse.server.ejb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.naming.InitialContext;
import javax.transaction.UserTransaction;

import ssd.mse.Board;
import ssd.mse.Game;
import ssd.mse.GameData;
import ssd.mse.JoinGameRoomData;
import ssd.mse.Player;
import ssd.mse.ProbeReply;
import ssd.mse.Update;
import ssd.mse.server.ejb.messaging.Producer;
import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.util.PropertiesSingleton;
import ssd.mse.util.probe.ServerProbe;

/**
 * Abstract session bean whose public methods are the business methods. It keeps no instance
 * fields, so all state lives in the entity beans reached through the EJB*Util helpers and in the
 * ServerProbe statics.
 */
public abstract class SuDuelKuServerBean implements SessionBean {

	/**
	 * Nothing to set up, because the bean holds no per-instance state.
	 */
	public void ejbCreate() {
		//Does nothing
	}

	/**
	 * @see SuDuelKuServer#enterAnswer(byte, byte, String, String, int, int, int)
	 */
	public Game enterAnswer(
		byte clientID,
		byte messageID,
		String playerEmail,
		String gameName,
		int num,
		int row,
		int col)
		throws SuDuelKuServerException, RemoteException {

		// Each probe is checked for null before use, so requests still work when no probes have
		// been created.
		if (ServerProbe.getInProbe() != null) {
			ServerProbe.getInProbe().timestamp();
		}
		debugPrintln("Enter Answer");

		Game returnGame = null;

		// Get correct answer
		ServerSquare sSquare =
			EJBServerSquareUtil.getSquare(
				gameName,
				Board.getSquareID(row, col));
		// The stored value's magnitude is the right number and its sign marks whether the square
		// is filled. For example, -7 means the answer is 7 and the square is still free, while 7
		// means it is already filled; in both cases num 7 matches through Math.abs.
		Integer correctAnswer = sSquare.getSquare_value();
		UserTransaction ut = null;

		// Is answer valid
		if (Math.abs(correctAnswer.byteValue()) == num) {
			debugPrintln("Correct answer!");

			// Has this answer already been given (retransmitted ?)
			MessageLog messageLog = EJBMessageLogUtil.getMessageLog(clientID);

			// Retransmission check: if the client's last logged ID equals this messageID, scoring
			// is skipped and returnGame is returned still null. For example, with log 4 and
			// messageID 4, nothing changes and null is returned.
			if ((messageLog == null) || (messageLog.getMessage_id().intValue() != messageID)) {
				debugPrintln("New message, fill square.");
				try {
					// A negative value marks a square that has not been filled yet
					if (correctAnswer.byteValue() < 0) {
						// A transaction is opened only for a free square, where the square and the
						// score change together. The 2-point branch runs with ut still null, so
						// commit and rollback are skipped for it.
						InitialContext initCtx = EJBTransactionUtil.getInitContext();
						ut = EJBTransactionUtil.getUserTransaction(initCtx);
						EJBTransactionUtil.begin(ut);

						// Update square
						sSquare.setSquare_owner(playerEmail);
						// Storing the positive number marks the square as filled, so later correct
						// answers here take the 2-point branch.
						sSquare.setSquare_value(new Integer(num));

						// Add 5 points for correct answer at free square
						ServerPlayer playerSrv = EJBServerPlayerUtil.getPlayer(playerEmail);
						int score = playerSrv.getPlayer_score();
						playerSrv.setPlayer_score(new Integer(score + 5));
					} else {
						// Add 2 points for correct answer at an already filled square
						ServerPlayer playerSrv = EJBServerPlayerUtil.getPlayer(playerEmail);
						int score = playerSrv.getPlayer_score();
						playerSrv.setPlayer_score(new Integer(score + 2));
					}

					// Log answer message id
					if (messageLog == null) {
						// The message ID is recorded after scoring, so a repeat of the same ID is
						// caught by the check above and scores nothing again.
						EJBMessageLogUtil.createMessageLog(clientID, messageID);
					} else {
						messageLog.setMessage_id(new Integer(messageID));
					}

					if (correctAnswer.byteValue() < 0) {
						// ut is cleared after commit so the finally block does not roll back a
						// committed transaction.
						EJBTransactionUtil.commit(ut);
						ut = null;
					}

					// Answer
					ServerGame sg = EJBServerGameUtil.getGame(gameName);
					returnGame =
						new Game(
							sg,
							EJBServerGameUtil.getGameSquares(gameName));

					// Convert ServerPlayerLocals to Players
					Collection srvPlayers = EJBServerGameUtil.getGamePlayers(gameName);
					Vector players = new Vector();

					Iterator iter = srvPlayers.iterator();
					while (iter.hasNext()) {
						ServerPlayerLocal srvPlayer = (ServerPlayerLocal) iter.next();
						Player player =
							new Player(
								srvPlayer.getPlayer_email(),
								srvPlayer.getPlayer_nm(),
								srvPlayer.getPlayer_score().intValue());
						players.add(player);
					}

					// The Game is rebuilt with the player list, so the published scores include
					// the points just awarded.
					returnGame =
						new Game(
							sg,
							EJBServerGameUtil.getGameSquares(gameName),
							players);

					// Publish updates (board and players)
					doUpdate(sg.getTopic().getTopic_nm(), returnGame.getBoard(), Update.BOARD_CHANGED);
					doUpdate(
						sg.getTopic().getTopic_nm(),
						returnGame.getPlayers(),
						Update.SCORE_CHANGED);
				} catch (SuDuelKuServerException e) {
					// A server exception rolls back and is rethrown. The finally block covers any
					// other exception thrown while ut is still set.
					if (ut != null) {
						EJBTransactionUtil.rollback(ut);
						ut = null;
					}
					throw e;
				} finally {
					if (ut != null) {
						EJBTransactionUtil.rollback(ut);
					}
				}
			}

			// Timing and logging are reached only by correct answers; the wrong-answer path ends
			// in an exception before it.
			if (ServerProbe.getOutProbe() != null) {
				ServerProbe.getOutProbe().timestamp();
			}
			if (ServerProbe.getMsgProbe() != null) {
				ServerProbe.getMsgProbe().log("enterAnswer()\n");
			}
			if (ServerProbe.getSourceProbe() != null) {
				ServerProbe.getSourceProbe().log(clientID + "\n");
			}

			return returnGame;
		} else {
			// Incorrect answer, subtract 1 point :o)
			ServerPlayer playerSrv = EJBServerPlayerUtil.getPlayer(playerEmail);
			int score = playerSrv.getPlayer_score();
			playerSrv.setPlayer_score(new Integer(score - 1));

			// Convert ServerPlayerLocals to Players
			Collection srvPlayers = EJBServerGameUtil.getGamePlayers(gameName);
			Vector players = new Vector();

			Iterator iter = srvPlayers.iterator();
			while (iter.hasNext()) {
				ServerPlayerLocal srvPlayer = (ServerPlayerLocal) iter.next();
				Player player =
					new Player(
						srvPlayer.getPlayer_email(),
						srvPlayer.getPlayer_nm(),
						srvPlayer.getPlayer_score().intValue());
				players.add(player);
			}
			// getTopic looks the game up again to find the topic name.
			doUpdate(getTopic(gameName), players, Update.SCORE_CHANGED);

			// For num 3 the message reads "The number 3 is not a valid answer.". Scores are
			// published before the throw, so clients see the penalty even though the caller gets
			// an exception.
			String msgerr =
				MessageFormat.format(
					"The number {0,number,integer} is not a valid answer.",
					new Integer(num));
			throw new SuDuelKuServerException(msgerr);
		}
	}

	/**
	 * @see SuDuelKuServer#createGame(byte, byte, String, String, int)
	 */
	public String createGame(
		byte clientID,
		byte messageID,
		String playerEmail,
		String name,
		int numPlayers)
		throws SuDuelKuServerException {
		if (ServerProbe.getInProbe() != null) {
			ServerProbe.getInProbe().timestamp();
		}
		debugPrintln("Create Game");

		// Has this join been requested before (retransmission ?)
		MessageLog messageLog = null;
		Integer mID = null;
		ServerGame serverGame = null;
		String gameTopic = null;

		try {
			// A missing log arrives as a SuDuelKuServerException caused by FinderException. The
			// catch below treats that as a first message and leaves messageLog and mID null.
			messageLog = EJBMessageLogUtil.getMessageLog(clientID);
			mID = messageLog.getMessage_id();
		} catch (SuDuelKuServerException e) {
			// If exception is not FinderException, throw it
			if (e.getCause() instanceof FinderException) {
				// Do nothing messageLog is null anyway...
			} else {
				throw e;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new SuDuelKuServerException(e);
		}
		debugPrintln(
			"Received message id "
				+ messageID
				+ "from client "
				+ clientID
				+ ". Current message id is "
				+ mID);

		// Already handled: the existing game is looked up and its topic name is returned without
		// changing anything.
		if ((messageLog != null) && (mID.intValue() == messageID)) {
			debugPrintln(
				"Message has been fullfilled earlier, just build game object and return");
			serverGame = EJBServerGameUtil.getGame(name);

			Collection squares = EJBServerGameUtil.getGameSquares(name);

			try {
				new Game(serverGame, squares);
				gameTopic = serverGame.getTopic().getTopic_nm();
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new SuDuelKuServerException(e);
			}
		} else {
			// Game creation, the score reset, the message log entry and the topic assignment share
			// one transaction, so a failure at any step undoes all of them.
			UserTransaction ut = null;
			debugPrintln("New message, create game.");
			try {
				InitialContext initCtx = EJBTransactionUtil.getInitContext();
				ut = EJBTransactionUtil.getUserTransaction(initCtx);
				EJBTransactionUtil.begin(ut);
				serverGame = EJBServerGameUtil.createServerGame(name, numPlayers);

				// Reset score of the player
				ServerPlayer playerSrv = EJBServerPlayerUtil.getPlayer(playerEmail);
				// The creating player's score is reset to 0.
				playerSrv.setPlayer_score(new Integer(0));

				// Log join message id inside the transaction
				if (messageLog == null) {
					EJBMessageLogUtil.createMessageLog(clientID, messageID);
				} else {
					messageLog.setMessage_id(new Integer(messageID));
				}

				// Get a topic for the new game.
				Set s = EJBTopicUtil.getAvailableTopics();
				if (s.isEmpty()) {
					debugPrintln("There are no more available game topics.");
					throw new SuDuelKuServerException("There are no more available game topics.");
				}
				Iterator i = s.iterator();
				serverGame.setTopic((TopicLocal) i.next());
				gameTopic = serverGame.getTopic().getTopic_nm();
				
				EJBTransactionUtil.commit(ut);
			} catch (SuDuelKuServerException e) {
				debugPrintln("Should try to rollback");
				if (ut != null) {
					EJBTransactionUtil.rollback(ut);
				}
				return null;
			} catch (RemoteException e) {
				e.printStackTrace();
				if (ut != null) {
					EJBTransactionUtil.rollback(ut);
				}
				throw new SuDuelKuServerException(e);
			}
		}

		if (ServerProbe.getOutProbe() != null) {
			ServerProbe.getOutProbe().timestamp();
		}
		if (ServerProbe.getMsgProbe() != null) {
			ServerProbe.getMsgProbe().log("createGame()\n");
		}
		if (ServerProbe.getSourceProbe() != null) {
			ServerProbe.getSourceProbe().log(clientID + "\n");
		}

		// Returns the name of the topic on which this game's updates are published.
		return gameTopic;
	}

	/**
	 * This method does:
	 * <ul>
	 * 	<li>Create a new Game object</li>
	 * 	<li>Join the player creating the Game to it</li>
	 * </ul>
	 *
	 */
	public ProbeReply fakeCreateGame(
		byte clientID,
		byte messageID,
		String playerEmail,
		String name,
		int numPlayers)
		throws SuDuelKuServerException {

		if (ServerProbe.getInProbe() != null) {
			ServerProbe.getInProbe().timestamp();
		}
		debugPrintln("Fake Create Game");
		
		// Has this join been requested before (retransmission ?)
		MessageLog messageLog = null;
		Integer mID = null;
		Game game = null;

		try {
			messageLog = EJBMessageLogUtil.getMessageLog(clientID);
			mID = messageLog.getMessage_id();
		} catch (SuDuelKuServerException e) {
			// If exception is not FinderException, throw it
			if (e.getCause() instanceof FinderException) {
				// Do nothing messageLog is null anyway...
			} else {
				throw e;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new SuDuelKuServerException(e);
		}
		debugPrintln(
			"Received message id "
				+ messageID
				+ "from client "
				+ clientID
				+ ". Current message id is "
				+ mID);

		// For a repeated message the game is rebuilt, but the method still replies with a
		// ProbeReply and not game data.
		if ((messageLog != null) && (mID.intValue() == messageID)) {
			debugPrintln( "Message has been fullfilled earlier, just build game object and return");
			ServerGame serverGame = EJBServerGameUtil.getGame(name);

			Collection squares = EJBServerGameUtil.getGameSquares(name);

			try {
				game = new Game(serverGame, squares);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new SuDuelKuServerException(e);
			}
		} else {
			UserTransaction ut = null;
			debugPrintln("New message, create game.");
			try {
				InitialContext initCtx = EJBTransactionUtil.getInitContext();
				ut = EJBTransactionUtil.getUserTransaction(initCtx);
				EJBTransactionUtil.begin(ut);
				ServerGame serverGame = EJBServerGameUtil.createServerGame(name, numPlayers);

				// Get a topic for the new game, as createGame does.
				Set s = EJBTopicUtil.getAvailableTopics();
				if (s.isEmpty()) {
					throw new SuDuelKuServerException("There are no more available game topics.");
				}
				// As in createGame, an empty topic set throws and leads to rollback and a null
				// reply.
				serverGame.setTopic((TopicLocal) s.iterator().next());
				
				// Log join message id inside the transaction
				if (messageLog == null) {
					EJBMessageLogUtil.createMessageLog(clientID, messageID);
				} else {
					messageLog.setMessage_id(new Integer(messageID));
				}
				// Let player join this game
				joinGameOption(false, clientID, messageID, playerEmail, name);
				
				EJBTransactionUtil.commit(ut);
			} catch (SuDuelKuServerException e) {
				debugPrintln("Should try to rollback");
				if (ut != null) {
					EJBTransactionUtil.rollback(ut);
				}
				return null;
			} catch (RemoteException e) {
				e.printStackTrace();
				if (ut != null) {
					EJBTransactionUtil.rollback(ut);
				}
				throw new SuDuelKuServerException(e);
			}
		}
		
		if (ServerProbe.getOutProbe() != null) {
			ServerProbe.getOutProbe().timestamp();
		}
		if (ServerProbe.getMsgProbe() != null) {
			ServerProbe.getMsgProbe().log("fakeCreateGame()\n");
		}
		if (ServerProbe.getSourceProbe() != null) {
			ServerProbe.getSourceProbe().log(clientID + "\n");
		}
				
		// The reply size is the one stored by ftEvalInit through DataCollectionUtil.setReplySize.
		return new ProbeReply(DataCollectionUtil.getReplySize());
	}

	/**
	 * @see SuDuelKuServer#joinGame(byte, byte, String, String)
	 */
	public void joinGame(
		byte clientID,
		byte messageID,
		String playerEmail,
		String gameName)
		throws SuDuelKuServerException, RemoteException {

		if (ServerProbe.getInProbe() != null) {
			ServerProbe.getInProbe().timestamp();
		}
		debugPrintln("Join Game");
		// With log true, joinGameOption does its own retransmission check and runs its own
		// transaction.
		joinGameOption(true, clientID, messageID, playerEmail, gameName);

		if (ServerProbe.getOutProbe() != null) {
			ServerProbe.getOutProbe().timestamp();
		}
		if (ServerProbe.getMsgProbe() != null) {
			ServerProbe.getMsgProbe().log("joinGame()\n");
		}
		if (ServerProbe.getSourceProbe() != null) {
			ServerProbe.getSourceProbe().log(clientID + "\n");
		}

	}

	/**
	 * @see SuDuelKuServer#exitGame(byte, byte, String, String)
	 */
	public void exitGame(
		byte clientID,
		byte messageID,
		String playerEmail,
		String gameName)
		throws SuDuelKuServerException, RemoteException {

		// Runs with no probes, no message log check and no user transaction. The player is
		// detached first, and only then are the remaining players counted.
		try {
            ServerPlayer serverPlayer = EJBServerPlayerUtil.getServerPlayerHome().findByPrimaryKey(playerEmail);
            serverPlayer.setGame(null);
            // Asks for the players of gameName other than playerEmail; an empty result means the
            // leaving player was the last one.
            Set c = EJBServerGameUtil.getServerGameLocalHome().listOtherPlayers(gameName, playerEmail);
            
            // If there are no other players in the game, delete it
            if (c.isEmpty()) {
            	ServerGameLocal currentGame =
            		EJBServerGameUtil.getServerGameLocalHome().findByPrimaryKey(gameName);
            	
            	EJBServerGameUtil.deleteLocalGame(currentGame);
            }
        } catch (SuDuelKuServerException e) {
            throw e;
        } catch (FinderException e) {
            throw new SuDuelKuServerException(e);
        }
	}

	/**
	 * Shared by joinGame (log true), which checks for retransmission and owns its transaction, and
	 * by fakeCreateGame (log false), which runs it inside the caller's transaction with no message
	 * log handling.
	 */
	protected void joinGameOption(boolean log, byte clientID, byte messageID, String playerEmail, String gameName) throws SuDuelKuServerException,RemoteException {

		// Has this join been requested before (retransmission ?)
		MessageLog messageLog = null;
		ServerPlayerLocal serverPlayer = null;
		
		// Game and squares are loaded before any check, so an unknown game throws here before
		// anything is changed.
		ServerGame serverGame = EJBServerGameUtil.getGame(gameName);
		Collection squares = EJBServerGameUtil.getGameSquares(gameName);
		Collection serverPlayers = null;
		ArrayList playersUpdate = null;
		
		debugPrintln("Joining game.");
		// Look for serverPlayer
		try {
			// A player missing from the store is created on the spot, with the email used as both
			// key and name.
			serverPlayer = EJBServerPlayerUtil.getPlayerLocal(playerEmail);
		} catch (SuDuelKuServerException e) {
			// If exception is not FinderException, throw it
			if (e.getCause() instanceof FinderException) {
				// If serverPlayer does not exist create it
				serverPlayer = EJBServerPlayerUtil.createServerPlayerLocal(playerEmail, playerEmail);
			} else {
				throw e;
			}
		}
		
		// When log is false, messageLog stays null, so the check below is always true and every
		// call joins.
		if(log) {
			debugPrintln("Getting last message from client" + clientID);
			try {
				messageLog = EJBMessageLogUtil.getMessageLog(clientID);
			} catch (SuDuelKuServerException e) {
				debugPrintln("Got an exception when looking for messageLog");
				// If exception is not FinderException, throw it
				if (e.getCause() instanceof FinderException) {
					// Do nothing messageLog is null anyway...
				} else {
					throw e;
				}
			}
			
			if(messageLog != null) {
				debugPrintln("Received message id " + messageID +
				" from client " + clientID + ". Current message id is " + messageLog.getMessage_id());
			} else {
				debugPrintln("New client, first message");
			}
		}

		if ((messageLog == null) || (messageLog.getMessage_id().intValue() != messageID)) {
			UserTransaction ut = null;
			try {
				// Only run an own transaction when the join message is logged
				if (log) {
					InitialContext initCtx = EJBTransactionUtil.getInitContext();
					ut = EJBTransactionUtil.getUserTransaction(initCtx);
					EJBTransactionUtil.begin(ut);
				}

				// If player is still attached to a game remove him
				ServerGameLocal currentGame = serverPlayer.getGame();
				if (currentGame != null) {
					if (currentGame.getPlayers().size() == 1) {
						// Player was the last player in a game, delete game
						debugPrintln("Player was playing a game, in which he was the last player. Delete game.");
						EJBServerGameUtil.deleteLocalGame(currentGame);
					} else {
						debugPrintln("Player was playing but he was not last. Continue.");
					}
				} else {
					debugPrintln("Player was not playing. Continue.");
				}

				// Add new game to current player
				debugPrintln("Adding players to game");
				// The player is added to the game's collection, which is then written back through
				// setGamePlayers.
				serverPlayers = serverGame.getPlayers();
				serverPlayers.add(serverPlayer);
				EJBServerGameUtil.setGamePlayers(serverGame, serverPlayers);

				// Convert serverPlayers to Players
				playersUpdate = new ArrayList();
				
                // Create a boolean used to trigger game start.
                boolean startGame = 
                    serverGame.getPlayers().size() == serverGame.getPlayers_required().intValue();
				
				Iterator i = serverPlayers.iterator();
				while (i.hasNext()) {
					playersUpdate.add(new Player((ServerPlayerLocal)i.next()));
				}

				if (log) {
					if (messageLog == null) {
						// First time joinGame is called
						EJBMessageLogUtil.createMessageLog(clientID, messageID);
					} else {
						messageLog.setMessage_id(new Integer(messageID));
					}
					// In log mode the commit happens before publishing, so clients hear only of
					// joins that were stored. Clearing ut keeps the finally block from rolling
					// back.
					EJBTransactionUtil.commit(ut);
					ut = null;
				}

                // Publish list of players when new ones enter the game.
                doUpdate(serverGame.getTopic().getTopic_nm(), playersUpdate, Update.PLAYER_LIST_CHANGED);

				// Only publish board content if the number of players joining the game is equal to the
				// required number of players.
                if(startGame) {
                    debugPrintln("Number of player required fullfilled. Send message to players.");
					// Publish the game to start it
                    doUpdate(
                        serverGame.getTopic().getTopic_nm(),
                        new Game(serverGame, squares),
                        Update.GAME_STARTED);
                }
			} catch (SuDuelKuServerException e) {
				// On failure the transaction, if this method opened one, is rolled back and the
				// exception rethrown to the caller.
				debugPrintln("Should try to rollback");
				if (ut != null) {
					EJBTransactionUtil.rollback(ut);
					ut = null;
				}
				throw e;
			} finally {
				if (ut != null) {
					EJBTransactionUtil.rollback(ut);
				}
			}
		}
	}

	/**
	 * Wraps the payload and its kind in an Update and publishes it through a new Producer each
	 * call. Publish failures reach the caller as SuDuelKuServerException.
	 */
	protected void doUpdate(String topic, Object update, int id) throws SuDuelKuServerException {
		new Producer().publish(topic, new Update(update, id));
	}


	/**
	 * @see SuDuelKuServer#listGames(byte, byte)
	 */
	public List listGames(byte clientID, byte messageID)
		throws SuDuelKuServerException, RemoteException {

		if (ServerProbe.getInProbe() != null) {
			ServerProbe.getInProbe().timestamp();
		}
		// The transaction is begun before listing, so the games and their player counts are read
		// inside one transaction.
		InitialContext initCtx = EJBTransactionUtil.getInitContext();
		UserTransaction ut = EJBTransactionUtil.getUserTransaction(initCtx);
		EJBTransactionUtil.begin(ut);

		debugPrintln("List Games");

		// Convert ServerGameLocals to GameDatas
		ArrayList games = new ArrayList();
		try {
			Collection listServerGames = EJBServerGameUtil.getServerGameHome().listGames();

			Iterator i = listServerGames.iterator();
			while (i.hasNext()) {
				ServerGameLocal local = (ServerGameLocal) i.next();
				// Each GameData carries the game and its current number of players.
				games.add(new GameData(local, local.getPlayers().size()));
			}

			// ut is cleared after commit; on any exception before that, the finally block rolls
			// back.
			EJBTransactionUtil.commit(ut);
			ut = null;
		} finally {
			if (ut != null) {
				EJBTransactionUtil.rollback(ut);
			}
		}

		if (ServerProbe.getOutProbe() != null) {
			ServerProbe.getOutProbe().timestamp();
		}
		if (ServerProbe.getMsgProbe() != null) {
			ServerProbe.getMsgProbe().log("listGames()\n");
		}
		if (ServerProbe.getSourceProbe() != null) {
			ServerProbe.getSourceProbe().log(clientID + "\n");
		}
		
		return games;
	}

	/**
	 * Resolves a game name to the name of its update topic; an unknown game throws from getGame.
	 */
	public String getTopic(String gameName)
		throws SuDuelKuServerException, RemoteException {
		ServerGame serverGame = EJBServerGameUtil.getGame(gameName);		
		return serverGame.getTopic().getTopic_nm();
	}	
	/**
	 * @see SuDuelKuServer#listGames(byte, byte)
	 */
	public ProbeReply fakeListGames(byte clientID, byte messageID)
		throws SuDuelKuServerException, RemoteException {

		if (ServerProbe.getInProbe() != null) {
			ServerProbe.getInProbe().timestamp();
		}
		debugPrintln("Fake List Games");

		// Convert ServerGameLocals to GameDatas
		ArrayList games = new ArrayList();
		// Builds the same listing as listGames but with no transaction, and returns a ProbeReply
		// in place of the list.
		Collection listServerGames = EJBServerGameUtil.getServerGameHome().listGames();

		Iterator i = listServerGames.iterator();
		while (i.hasNext()) {
			ServerGameLocal local = (ServerGameLocal) i.next();
			games.add(new GameData(local, local.getPlayers().size()));
		}
		
		if (ServerProbe.getOutProbe() != null) {
			ServerProbe.getOutProbe().timestamp();
		}		
		if (ServerProbe.getMsgProbe() != null) {
			ServerProbe.getMsgProbe().log("fakeListGames()\n");
		}
		if (ServerProbe.getSourceProbe() != null) {
			ServerProbe.getSourceProbe().log(clientID + "\n");
		}
		
		return new ProbeReply(DataCollectionUtil.getReplySize());
	}

	/**
	 * @see SuDuelKuServer#joinGameRoom(String, String)
	 */
	public JoinGameRoomData joinGameRoom(
		String playerEmailAddress,
		String playerName)
		throws SuDuelKuServerException, RemoteException {

		if (ServerProbe.getInProbe() != null) {
			ServerProbe.getInProbe().timestamp();
		}
		debugPrintln("Join Game Room");

		// Assign clientID
		ServerGameRoom gameRoom = EJBServerGameRoomUtil.getGameRoom(new Integer(1));

		// Using a bean managed transaction for the client id
		UserTransaction ut = null;

		InitialContext initCtx = EJBTransactionUtil.getInitContext();
		ut = EJBTransactionUtil.getUserTransaction(initCtx);

		EJBTransactionUtil.begin(ut);
		byte clientID;
		try {
			// Increase client id. 127 is max value, then start at 1.
			if (gameRoom.getClient_id().byteValue() >= Byte.MAX_VALUE) {
				clientID = 1;
			} else {
				clientID = (byte) (gameRoom.getClient_id().byteValue() + 1);
			}

			gameRoom.setClient_id(new Byte(clientID));
			EJBTransactionUtil.commit(ut);
		} catch (RemoteException e) {
			EJBTransactionUtil.rollback(ut);
			throw e;
		}

		// Check if player exists in DB
		if (!EJBServerPlayerUtil.playerExists(playerEmailAddress)) {
			// Create player in database (persistent)
			debugPrintln(
				"Creating a new player: " + playerEmailAddress);
			EJBServerPlayerUtil.createServerPlayer(
				playerEmailAddress,
				playerName);
		} 
		
		ServerPlayer serverPlayer = EJBServerPlayerUtil.getPlayer(playerEmailAddress);
		// Every room join resets the player's score to 0, whether the player is new or returning.
		serverPlayer.setPlayer_score(new Integer(0));

		Player returnPlayer =
			new Player(
				serverPlayer.getPlayer_email(),
				serverPlayer.getPlayer_nm());

		JoinGameRoomData jgrd = new JoinGameRoomData(clientID, returnPlayer);

		if (ServerProbe.getOutProbe() != null) {
			ServerProbe.getOutProbe().timestamp();
		}
		if (ServerProbe.getMsgProbe() != null) {
			ServerProbe.getMsgProbe().log("joinGameRoom()\n");
		}
		if (ServerProbe.getSourceProbe() != null) {
			ServerProbe.getSourceProbe().log(clientID + "\n");
		}
		
		return jgrd;
	}

	/**
	 * @see SuDuelKuServer#readyToPlay(byte, byte, String, String)
	 */
	public void readyToPlay(
		byte clientID,
		byte messageID,
		String playerName,
		String gameName)
		throws SuDuelKuServerException {

		debugPrintln("Ready To Play");
	}

	/**
	 * @see SuDuelKuServer#isAlive()
	 */
	public boolean isAlive() {
		// Touches each home and runs a finder and a player lookup. Any SuDuelKuServerException or
		// RemoteException gives false, while other runtime exceptions propagate.
		try {
			EJBServerGameRoomUtil.getServerGameRoomHome();
			EJBServerGameUtil.getServerGameHome().listGames();
			// The lookup's result is ignored; only whether it throws matters.
			EJBServerPlayerUtil.playerExists("Bob");
			EJBServerSquareUtil.getServerSquareHome();
			return true;
		} catch (SuDuelKuServerException e) {
			return false;
		} catch (RemoteException e) {
			return false;
		}
	}

	public void ftEvalInit(
		String repStyle,
		int numClients,
		long interReqTime,
		int replySize,
		int teamNum) {

		// The reply size is stored first, so the fake methods use it even if creating a probe
		// fails.
		DataCollectionUtil.setReplySize(replySize);
		String probeLogPath = PropertiesSingleton.getProperties().getProbesPath();
		// first create the outProbe
		try {
			// Each probe is created in its own try block, so a failure is printed and the
			// remaining probes are still attempted. The host name is looked up again for each
			// probe.
			ServerProbe.createOutProbe(
				probeLogPath,
				repStyle,
				numClients,
				interReqTime,
				replySize,
				InetAddress.getLocalHost().getHostName(),
				teamNum);
		} catch (UnknownHostException e) {
			System.err.println("error getting hostname for probe filename...");
			e.printStackTrace();
		} catch (IOException e) {
			System.err.println("Error creating server's out probe...");
			e.printStackTrace();
		}

		// now create the inProbe
		try {
			ServerProbe.createInProbe(
				probeLogPath,
				repStyle,
				numClients,
				interReqTime,
				replySize,
				InetAddress.getLocalHost().getHostName(),
				teamNum);
		} catch (UnknownHostException e) {
			System.err.println("error getting hostname for probe filename...");
			e.printStackTrace();
		} catch (IOException e) {
			System.err.println("Error creating server's in probe...");
			e.printStackTrace();
		}

		// Now create the msgProbe
		try {
			ServerProbe.createMsgProbe(
				probeLogPath,
				repStyle,
				numClients,
				interReqTime,
				replySize,
				InetAddress.getLocalHost().getHostName(),
				teamNum);
		} catch (UnknownHostException e) {
			System.err.println("error getting hostname for probe filename...");
			e.printStackTrace();
		} catch (IOException e) {
			System.err.println("Error creating server's msg probe...");
			e.printStackTrace();
		}

		// Now create the Source Probe
		try {
			ServerProbe.createSourceProbe(
				probeLogPath,
				repStyle,
				numClients,
				interReqTime,
				replySize,
				InetAddress.getLocalHost().getHostName(),
				teamNum);
		} catch (UnknownHostException e) {
			System.err.println("error getting hostname for probe filename...");
			e.printStackTrace();
		} catch (IOException e) {
			System.err.println("Error creating server's source probe...");
			e.printStackTrace();
		}
	}

	public void ftEvalFinalize() {
		// Flushes each probe that exists, without closing or clearing it, so later requests keep
		// recording.
		if (ServerProbe.getInProbe() != null) {
			ServerProbe.getInProbe().flush();
		}
		if (ServerProbe.getOutProbe() != null) {
			ServerProbe.getOutProbe().flush();
		}
		if (ServerProbe.getMsgProbe() != null) {
			ServerProbe.getMsgProbe().flush();
		}
		if (ServerProbe.getSourceProbe() != null) {
			ServerProbe.getSourceProbe().flush();
		}
	}

	/**
	 * Writes to standard output with a "Server: " prefix.
	 */
	protected static final void debugPrintln(String str) {
		System.out.println("Server: " + str);
	}
	
	/**
	 * Clones the specified object, using serialization.
	 *  
	 * @param in object to clone
	 * @return The cloned object
	 * @throws IllegalArgumentException If an {@link NotSerializableException} was 
	 *            thrown internally during serialization.
	 * @throws RuntimeException if an underlying {@link Exception} was encountered
	 */  
	protected static final Object clone(Serializable in)
	{
		// Deep copy made by writing the object graph to a byte array and reading it back, so every
		// object reachable from in must be serializable.
		try {
			// Serialize
			ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
			ObjectOutputStream outStream = new ObjectOutputStream(byteOutStream);
			outStream.writeObject(in);
			
			// Deserialize
			ByteArrayInputStream byteInStream = new ByteArrayInputStream(byteOutStream.toByteArray());
			ObjectInputStream inStream = new ObjectInputStream(byteInStream);
			return inStream.readObject();
		} catch (StreamCorruptedException e) {
			throw new RuntimeException("Serialized object got corrupted. " + e.getMessage());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("A class could not be found during deserialization. " + e.getMessage());
		} catch (NotSerializableException ex) {
			ex.printStackTrace();
			throw new IllegalArgumentException("Object is not serializable: " + ex.getMessage());
		} catch (IOException e) {
			throw new RuntimeException("IO operation failed during serialization. " + e.getMessage());
		}
	}
}
