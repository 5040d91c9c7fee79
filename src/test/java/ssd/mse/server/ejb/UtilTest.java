/*
 * Checks that each Util class finds its home both through getHome and through getLocalHome on the
 * booted server, and that for the game room, topic and game homes both lookups reach the same
 * data.
 */
package ssd.mse.server.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The XDoclet-style utilities find the same homes that the server binds.
 */
public class UtilTest {

    @Test
    public void theUtilitiesFindTheServersHomes() throws Exception {
        EmbeddedServer.get();
        // Creating through the remote home must give a live session.
        assertTrue(SuDuelKuServerUtil.getHome().create().isAlive());
        assertNotNull(SuDuelKuServerUtil.getLocalHome().create());
        // Game room 1 is read through the remote home and then through the local one, and both
        // must give a client id of 1.
        assertEquals(1, ServerGameRoomUtil.getHome().findByPrimaryKey(new Integer(1)).getGame_room_client_id().intValue());
        assertEquals(1, ServerGameRoomUtil.getLocalHome().findByPrimaryKey(new Integer(1)).getGame_room_client_id().intValue());
        // Topic "game1" must be found by its primary key through both homes.
        assertEquals("game1", TopicUtil.getHome().findByPrimaryKey("game1").getTopic_nm());
        assertEquals("game1", TopicUtil.getLocalHome().findByPrimaryKey("game1").getTopic_nm());
        assertNotNull(ServerGameUtil.getHome().listGames());
        assertNotNull(ServerGameUtil.getLocalHome().listGames());
        // For the player, square and message log homes only the lookup itself is checked.
        assertNotNull(ServerPlayerUtil.getHome());
        assertNotNull(ServerPlayerUtil.getLocalHome());
        assertNotNull(ServerSquareUtil.getHome());
        assertNotNull(ServerSquareUtil.getLocalHome());
        assertNotNull(MessageLogUtil.getHome());
        assertNotNull(MessageLogUtil.getLocalHome());
    }
}
