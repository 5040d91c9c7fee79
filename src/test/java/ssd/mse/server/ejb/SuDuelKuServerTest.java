/*
 * Calls the SuDuelKuServer jobs end to end on the embedded OpenEJB server, and checks their
 * results both through the server's own replies and straight through the entity utilities. Updates
 * broadcast to a game are read with an EmbeddedServer.Subscriber on that game's topic. The server
 * and its data live for the whole run, so each test uses its own addresses and game names, and
 * each join goes into leaving, from which tearDown exits those games. Each call takes a fresh id
 * from EmbeddedServer.nextMessageID; only the tests that check repeated messages reuse one on
 * purpose.
 */
package ssd.mse.server.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ssd.mse.Game;
import ssd.mse.GameData;
import ssd.mse.JoinGameRoomData;
import ssd.mse.Player;
import ssd.mse.Update;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * The game jobs, called as a client calls them: through the remote home over ejbd,
 * with the updates read from the game's topic on the broker.
 */
public class SuDuelKuServerTest {

    private SuDuelKuServer server;
    /**
     * Set only by the tests that read updates; tearDown closes it.
     */
    private EmbeddedServer.Subscriber subscriber;
    /** players (e-mail, client id) still in a game, made to leave after each test */
    private final List leaving = new ArrayList();

    @Before
    public void setUp() throws Exception {
        // Boots the server on the first call only; later tests get the same instance.
        server = EmbeddedServer.get();
    }

    @After
    public void tearDown() throws Exception {
        // Closes the broker connection so that no listener carries over into the next test.
        if (subscriber != null) {
            subscriber.close();
        }
        // Each entry is {e-mail, Byte client id, game name}; each exit takes a fresh message id so
        // it is not handled as a repeat.
        for (Iterator i = leaving.iterator(); i.hasNext();) {
            Object[] p = (Object[]) i.next();
            server.exitGame(((Byte) p[1]).byteValue(), EmbeddedServer.nextMessageID(), (String) p[0], (String) p[2]);
        }
    }

    private byte enterRoom(String email) throws Exception {
        return server.joinGameRoom(email, email.substring(0, email.indexOf('@'))).getClientID();
    }

    private void join(byte clientID, String email, String game) throws Exception {
        server.joinGame(clientID, EmbeddedServer.nextMessageID(), email, game);
        // Recorded only after joinGame returns, so a failed join leaves nothing for tearDown to
        // exit.
        leaving.add(new Object[] { email, new Byte(clientID), game });
    }

    private GameData listed(byte clientID, String game) throws Exception {
        // Returns null when the game is not listed, which the tests use to check that a game was
        // deleted.
        for (Iterator i = server.listGames(clientID, EmbeddedServer.nextMessageID()).iterator(); i.hasNext();) {
            GameData data = (GameData) i.next();
            if (data.getName().equals(game)) {
                return data;
            }
        }
        return null;
    }

    /**
     * A set, so the checks ignore the order in which players arrive.
     */
    private static Set emails(Collection players) {
        Set emails = new HashSet();
        for (Iterator i = players.iterator(); i.hasNext();) {
            emails.add(((Player) i.next()).getEmailAddress());
        }
        return emails;
    }

    /**
     * Throws AssertionError rather than returning a default, so a missing player fails the test.
     */
    private static int score(Collection players, String email) {
        for (Iterator i = players.iterator(); i.hasNext();) {
            Player p = (Player) i.next();
            if (p.getEmailAddress().equals(email)) {
                return p.getScore();
            }
        }
        throw new AssertionError(email + " is not among the players");
    }

    /**
     * A game's topic is expected to leave this set while the game exists and to come back once the
     * game is deleted.
     */
    private static Set availableTopics() throws Exception {
        Set names = new HashSet();
        for (Iterator i = EJBTopicUtil.getAvailableTopics().iterator(); i.hasNext();) {
            names.add(((TopicLocal) i.next()).getTopic_nm());
        }
        return names;
    }

    @Test
    public void joinGameRoomGivesTheNextClientIdAndResetsTheScore() throws Exception {
        assertTrue(server.isAlive());
        JoinGameRoomData first = server.joinGameRoom("room@example.com", "Room");
        assertEquals("room@example.com", first.getPlayer().getEmailAddress());
        assertEquals("Room", first.getPlayer().getName());
        // The score is set straight on the entity so that the reset done by the next join can be
        // seen.
        EJBServerPlayerUtil.getPlayer("room@example.com").setPlayer_score(new Integer(7));

        // Client ids wrap as previous % 127 + 1, e.g. 5 gives 6 and 127 gives 1.
        assertEquals(first.getClientID() % 127 + 1, server.joinGameRoom("room@example.com", "Room").getClientID());
        assertEquals(0, EJBServerPlayerUtil.getPlayer("room@example.com").getPlayer_score().intValue());

        // Stores 127 in game room 1, so the next join must wrap: 127 % 127 + 1 = 1.
        EJBServerGameRoomUtil.getGameRoom(new Integer(1)).setClient_id(new Byte((byte) 127));
        assertEquals(1, server.joinGameRoom("room@example.com", "Room").getClientID());
    }

    @Test
    public void createGameGivesATopicAndTheTemplateSquaresOnce() throws Exception {
        byte ann = enterRoom("carla@example.com");
        byte messageID = EmbeddedServer.nextMessageID();
        // createGame replies with the name of the topic it gives the game.
        String topic = server.createGame(ann, messageID, "carla@example.com", "created", 2);

        assertNotNull(topic);
        assertEquals(topic, server.getTopic("created"));
        assertFalse(availableTopics().contains(topic));
        Collection squares = EJBServerGameUtil.getGameSquares("created");
        // 81 squares, one per id from 1 to 81.
        assertEquals(81, squares.size());
        // Id 1 is (0, 0) and id 3 is (0, 2); the template is expected to store 5 and -4 there.
        assertEquals(5, EJBServerSquareUtil.getSquare("created", 1).getSquare_value().intValue());
        assertEquals(-4, EJBServerSquareUtil.getSquare("created", 3).getSquare_value().intValue());

        // the same message again builds nothing new; an existing name with a new message gives null
        assertEquals(topic, server.createGame(ann, messageID, "carla@example.com", "created", 2));
        // The same name with a new message id is expected to give null rather than a second game.
        assertNull(server.createGame(ann, EmbeddedServer.nextMessageID(), "carla@example.com", "created", 2));
        // Joined only so that tearDown has a player to exit.
        join(ann, "carla@example.com", "created");
    }

    @Test
    public void createGameWithoutAFreeTopicGivesNull() throws Exception {
        byte dan = enterRoom("dan@example.com");
        List games = new ArrayList();
        // Creates "full0", "full1", ... until createGame gives null; the name uses games.size()
        // before the add, so the refused one is "full" + the count, and the cap of 5 fails the
        // test instead of looping forever.
        while (server.createGame(dan, EmbeddedServer.nextMessageID(), "dan@example.com", "full" + games.size(), 1) != null) {
            games.add("full" + games.size());
            assertTrue(games.size() <= 5);
        }
        // The refused name must not appear in the list.
        assertNull(listed(dan, "full" + games.size()));

        // joining each game in turn deletes the one before: only the last is left to leave
        for (Iterator i = games.iterator(); i.hasNext();) {
            // Called directly, not through join(), since only the last game survives and is
            // recorded below.
            server.joinGame(dan, EmbeddedServer.nextMessageID(), "dan@example.com", (String) i.next());
        }
        leaving.add(new Object[] { "dan@example.com", new Byte(dan), games.get(games.size() - 1) });
    }

    @Test
    public void listGamesShowsTheRequiredAndCurrentPlayers() throws Exception {
        byte eve = enterRoom("eve@example.com");
        server.createGame(eve, EmbeddedServer.nextMessageID(), "eve@example.com", "listed", 3);
        // 0 before anyone has joined.
        assertEquals(0, listed(eve, "listed").getCurPlayers());
        join(eve, "eve@example.com", "listed");
        server.readyToPlay(eve, EmbeddedServer.nextMessageID(), "eve@example.com", "listed");

        GameData data = listed(eve, "listed");
        // getNumPlayers is the 3 that createGame was given; readyToPlay must leave the count of
        // current players at 1.
        assertEquals(3, data.getNumPlayers());
        assertEquals(1, data.getCurPlayers());
    }

    @Test
    public void joinGamePublishesThePlayersAndStartsTheGameWhenFull() throws Exception {
        byte ann = enterRoom("ann@example.com");
        byte bob = enterRoom("bob@example.com");
        // The subscriber is attached before the first join, since a topic subscriber only receives
        // messages sent after it exists.
        subscriber = new EmbeddedServer.Subscriber(
            server.createGame(ann, EmbeddedServer.nextMessageID(), "ann@example.com", "joined", 2));

        byte messageID = EmbeddedServer.nextMessageID();
        server.joinGame(ann, messageID, "ann@example.com", "joined");
        leaving.add(new Object[] { "ann@example.com", new Byte(ann), "joined" });
        // Waits up to 5 seconds; null would mean that no update came.
        Update update = subscriber.next(5000);
        assertEquals(Update.PLAYER_LIST_CHANGED, update.mHint);
        assertEquals(java.util.Collections.singleton("ann@example.com"), emails((Collection) update.mUpdate));

        // the same message again changes nothing
        server.joinGame(ann, messageID, "ann@example.com", "joined");
        // A repeated message id must publish nothing within a second and must leave the count at
        // 1.
        assertNull(subscriber.next(1000));
        assertEquals(1, listed(ann, "joined").getCurPlayers());

        // The second player fills the two-player game: a player list update, then a game started
        // update, in that order.
        join(bob, "bob@example.com", "joined");
        update = subscriber.next(5000);
        assertEquals(Update.PLAYER_LIST_CHANGED, update.mHint);
        assertEquals(2, emails((Collection) update.mUpdate).size());
        update = subscriber.next(5000);
        assertEquals(Update.GAME_STARTED, update.mHint);
        Game game = (Game) update.mUpdate;
        assertEquals("joined", game.getName());
        // The started board is expected to show (0, 0) filled with 5, and (0, 2) open with the
        // correct answer 4.
        assertEquals(5, game.getBoard().getAnswer(0, 0));
        assertEquals(4, game.getBoard().getCorrectAnswer(0, 2));
        assertFalse(game.getBoard().hasBeenAnswered(0, 2));
    }

    @Test
    public void joiningAnotherGameDeletesTheOneHeWasLastIn() throws Exception {
        byte fay = enterRoom("fay@example.com");
        // "before" is joined directly and not recorded, since joining "after" is expected to
        // delete it.
        String topic = server.createGame(fay, EmbeddedServer.nextMessageID(), "fay@example.com", "before", 2);
        server.joinGame(fay, EmbeddedServer.nextMessageID(), "fay@example.com", "before");
        server.createGame(fay, EmbeddedServer.nextMessageID(), "fay@example.com", "after", 2);
        join(fay, "fay@example.com", "after");

        assertNull(listed(fay, "before"));
        assertTrue(availableTopics().contains(topic));
        assertEquals(1, listed(fay, "after").getCurPlayers());
    }

    @Test
    public void enterAnswerScoresFiveTwoAndMinusOne() throws Exception {
        byte ann = enterRoom("ann.answers@example.com");
        byte bob = enterRoom("bob.answers@example.com");
        String topic = server.createGame(ann, EmbeddedServer.nextMessageID(), "ann.answers@example.com", "answers", 2);
        join(ann, "ann.answers@example.com", "answers");
        join(bob, "bob.answers@example.com", "answers");
        // Subscribed after both joins, so the queue starts with the answer's updates.
        subscriber = new EmbeddedServer.Subscriber(topic);

        byte messageID = EmbeddedServer.nextMessageID();
        // The arguments are the value 4 at row 0, col 2; the first correct answer is expected to
        // score 5 and to make this player the square's owner.
        Game game = server.enterAnswer(ann, messageID, "ann.answers@example.com", "answers", 4, 0, 2);
        assertEquals(4, game.getBoard().getAnswer(0, 2));
        assertEquals("ann.answers@example.com", game.getBoard().getOwner(0, 2).getEmailAddress());
        assertEquals(5, score(game.getPlayers(), "ann.answers@example.com"));
        // The board update comes first, then the score update.
        Update update = subscriber.next(5000);
        assertEquals(Update.BOARD_CHANGED, update.mHint);
        assertEquals(4, ((ssd.mse.Board) update.mUpdate).getAnswer(0, 2));
        update = subscriber.next(5000);
        assertEquals(Update.SCORE_CHANGED, update.mHint);
        assertEquals(5, score((Collection) update.mUpdate, "ann.answers@example.com"));

        // the same message again changes nothing
        assertNull(server.enterAnswer(ann, messageID, "ann.answers@example.com", "answers", 4, 0, 2));
        // The repeated message must leave the stored score at 5.
        assertEquals(5, EJBServerPlayerUtil.getPlayer("ann.answers@example.com").getPlayer_score().intValue());

        // A correct answer on a square that is already filled is expected to score 2 and to leave
        // the owner unchanged.
        game = server.enterAnswer(bob, EmbeddedServer.nextMessageID(), "bob.answers@example.com", "answers", 4, 0, 2);
        assertEquals(2, score(game.getPlayers(), "bob.answers@example.com"));
        assertEquals("ann.answers@example.com", game.getBoard().getOwner(0, 2).getEmailAddress());
        // Drains the board and score updates of the second player's answer.
        subscriber.next(5000);
        subscriber.next(5000);

        try {
            // A wrong value is expected to throw with this message.
            server.enterAnswer(bob, EmbeddedServer.nextMessageID(), "bob.answers@example.com", "answers", 1, 0, 3);
            fail("a wrong number was taken");
        } catch (SuDuelKuServerException e) {
            assertEquals("The number 1 is not a valid answer.", e.getMessage());
        }
        // A score update is still published after the exception: the second player goes from 2 to
        // 1 and the first player keeps 5.
        update = subscriber.next(5000);
        assertEquals(Update.SCORE_CHANGED, update.mHint);
        assertEquals(1, score((Collection) update.mUpdate, "bob.answers@example.com"));
        assertEquals(5, score((Collection) update.mUpdate, "ann.answers@example.com"));
    }

    @Test
    public void theLastPlayerLeavingDeletesTheGameAndFreesItsTopic() throws Exception {
        byte gil = enterRoom("gil@example.com");
        byte hal = enterRoom("hal@example.com");
        String topic = server.createGame(gil, EmbeddedServer.nextMessageID(), "gil@example.com", "leaving", 2);
        server.joinGame(gil, EmbeddedServer.nextMessageID(), "gil@example.com", "leaving");
        server.joinGame(hal, EmbeddedServer.nextMessageID(), "hal@example.com", "leaving");
        // An answer is entered so the game has changed state before the players leave.
        server.enterAnswer(gil, EmbeddedServer.nextMessageID(), "gil@example.com", "leaving", 4, 0, 2);

        server.exitGame(gil, EmbeddedServer.nextMessageID(), "gil@example.com", "leaving");
        // One player is still in, so the game stays listed.
        assertEquals(1, listed(gil, "leaving").getCurPlayers());
        server.exitGame(hal, EmbeddedServer.nextMessageID(), "hal@example.com", "leaving");
        // The last player leaving deletes the game and puts its topic back among the available
        // ones.
        assertNull(listed(gil, "leaving"));
        assertTrue(availableTopics().contains(topic));

        // the name can be used again, with fresh squares
        assertNotNull(server.createGame(gil, EmbeddedServer.nextMessageID(), "gil@example.com", "leaving", 1));
        // Square 3, answered in the deleted game, must be back to the template's -4.
        assertEquals(-4, EJBServerSquareUtil.getSquare("leaving", 3).getSquare_value().intValue());
        join(gil, "gil@example.com", "leaving");
    }
}
