/*
 * Runs the evaluation hooks on the embedded server: ftEvalInit sets probing and reply size, the
 * calls that follow log to per-kind files in the probes folder from suduelku.properties, and
 * ftEvalFinalize is called before those files are read. The fake calls are measured by serializing
 * their replies with Java serialization and comparing byte counts. Both tests use the one server
 * that EmbeddedServer boots for the whole run.
 */
package ssd.mse.server.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import ssd.mse.ProbeReply;
import ssd.mse.util.PropertiesSingleton;

/**
 * The evaluation calls: the probes that time-stamp and log every call, and the padded replies.
 */
public class EvaluationTest {

    /**
     * Returns the lines of the first file, in listing order, whose name starts with "team42_" and
     * ends with "_<kind>.log"; the 42 matches the last argument of the first test's ftEvalInit.
     */
    private static List lines(String kind) throws Exception {
        File[] files = new File(PropertiesSingleton.getProperties().getProbesPath()).listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].getName().startsWith("team42_") && files[i].getName().endsWith("_" + kind + ".log")) {
                return Files.readAllLines(files[i].toPath());
            }
        }
        throw new AssertionError("no " + kind + " probe file");
    }

    /**
     * Closing the stream flushes it, so size() counts every byte written, stream header included.
     */
    private static int serializedSize(Serializable reply) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(reply);
        out.close();
        return bytes.size();
    }

    @Test
    public void theProbesHoldALineForEachCall() throws Exception {
        SuDuelKuServer server = EmbeddedServer.get();
        server.ftEvalInit("active", 2, 100, 1024, 42);
        byte clientID = server.joinGameRoom("probe@example.com", "Probe").getClientID();
        server.listGames(clientID, EmbeddedServer.nextMessageID());
        // The log files are read only after this call.
        server.ftEvalFinalize();

        // Two calls, joinGameRoom and listGames, so one line each in the in and out logs.
        assertEquals(2, lines("in").size());
        assertEquals(2, lines("out").size());
        assertTrue(Long.parseLong((String) lines("out").get(1)) >= Long.parseLong((String) lines("in").get(1)));
        assertEquals(java.util.Arrays.asList(new String[] { "joinGameRoom()", "listGames()" }), lines("msg"));
        // The source log holds the client id for both calls, even the joinGameRoom call that hands
        // that id out.
        assertEquals(java.util.Arrays.asList(new String[] { "" + clientID, "" + clientID }), lines("source"));
    }

    @Test
    public void fakeCallsDoTheWorkAndAnswerWithTheReplySize() throws Exception {
        SuDuelKuServer server = EmbeddedServer.get();
        server.ftEvalInit("active", 1, 0, 100, 43);
        byte clientID = server.joinGameRoom("fake@example.com", "Fake").getClientID();
        // The baseline size, taken while the reply size is set to 100.
        int small = serializedSize(server.fakeListGames(clientID, EmbeddedServer.nextMessageID()));

        // Only the reply size changes, from 100 to 2048; the replies after this must follow the
        // new setting.
        server.ftEvalInit("active", 1, 0, 2048, 43);
        ProbeReply created = server.fakeCreateGame(clientID, EmbeddedServer.nextMessageID(), "fake@example.com", "faked", 1);
        assertNotNull(created);
        // The created reply must serialize to exactly 2048 bytes.
        assertEquals(2048, serializedSize(created));
        // The list reply must grow by more than 1900 bytes over the baseline once the size is
        // 2048.
        assertTrue(serializedSize(server.fakeListGames(clientID, EmbeddedServer.nextMessageID())) > small + 1900);

        // created and joined in one transaction
        assertEquals(1, EJBServerGameUtil.getGamePlayers("faked").size());
        // Leaves "faked", which holds this player after the fake create.
        server.exitGame(clientID, EmbeddedServer.nextMessageID(), "fake@example.com", "faked");
    }
}
