/*
 * Checks the model classes directly, without a server: a Board built from a complete answer grid,
 * the Game's finished check over that same board, the mapping between row/column and square ids,
 * Answer text, Player equality and the name order of GameData. Each test builds its own board
 * through board(), so no test sees another's answers.
 */
package ssd.mse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ssd.mse.server.exceptions.AlreadyAnsweredException;
import ssd.mse.server.exceptions.IncorrectAnswerException;

/**
 * The model that the jobs rest on: the board's rules, the square ids, players and the game list order.
 */
public class ModelTest {

    /**
     * One string per row, nine digits each; the digit at index col is the correct answer for that
     * square, so row 0, col 2 holds 4, which the first test relies on.
     */
    private static final String[] SOLUTION = { "534678912", "672195348", "198342567", "859761423",
        "426853791", "713924856", "961537284", "287419635", "345286179" };

    private static Board board() {
        byte[][] answers = new byte[9][9];
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                // Subtracting '0' turns the digit character into its value, e.g. '4' - '0' = 4,
                // which fits a byte.
                answers[row][col] = (byte) (SOLUTION[row].charAt(col) - '0');
            }
        }
        // The board gets only the correct answers; the tests expect every square to start
        // unanswered.
        return new Board(answers);
    }

    @Test
    public void aSquareTakesOnlyItsCorrectAnswerAndOnlyOnce() throws Exception {
        Board board = board();
        try {
            // The grid holds 4 at row 0, col 2, so 3 must be refused with
            // IncorrectAnswerException.
            board.setAnswer(0, 2, (byte) 3);
            fail("a wrong answer was taken");
        } catch (IncorrectAnswerException e) {
        }
        // A refused answer must leave the square open.
        assertFalse(board.hasBeenAnswered(0, 2));

        // The Square/Answer overload is used here so that both setAnswer forms are checked against
        // the same square.
        board.setAnswer(new Square((byte) 0, (byte) 2), new Answer((byte) 4));
        assertEquals(4, board.getAnswer(0, 2));
        try {
            // Even the correct value is refused once the square is filled.
            board.setAnswer(0, 2, (byte) 4);
            fail("an answered square was answered again");
        } catch (AlreadyAnsweredException e) {
        }
        // Unanswered squares are expected to print as "*" with a space after each value, so row 0
        // begins "* * 4 ", and each of the 9 rows is its own line.
        assertTrue(board.toString().startsWith("* * 4 * "));
        assertEquals(9, board.toString().split("\n").length);
    }

    @Test
    public void theGameIsFinishedWhenEverySquareIsFilledIn() throws Exception {
        Board board = board();
        // The game wraps the same board instance, so answers set through board are what
        // isGameFinished sees.
        Game game = new Game(board, "finished", 2, new ArrayList(), "game1");
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                // Checked before each answer, so the game must stay unfinished through the first
                // 80 squares and only finish after the 81st.
                assertFalse(game.isGameFinished());
                board.setAnswer(row, col, board.getCorrectAnswer(row, col));
            }
        }
        assertTrue(game.isGameFinished());
    }

    @Test
    public void squareIdsRunRowByRowFromOne() {
        // Ids run row * 9 + col + 1: (1, 2) gives 9 + 2 + 1 = 12 and (8, 8) gives 72 + 8 + 1 = 81;
        // getSquareRow and getSquareCol invert this.
        assertEquals(1, Board.getSquareID(0, 0));
        assertEquals(12, Board.getSquareID(1, 2));
        assertEquals(81, Board.getSquareID(8, 8));
        assertEquals(1, Board.getSquareRow(12));
        assertEquals(2, Board.getSquareCol(12));
        assertEquals(8, Board.getSquareRow(81));
        assertEquals(8, Board.getSquareCol(81));
    }

    @Test
    public void answersPlayersAndGameListsCompareAsTheClientShowsThem() {
        // The argument is the text shown for a square without an answer.
        assertEquals("*", Answer.NO_ANSWER.toString("*"));
        assertEquals("7", new Answer((byte) 7).toString("*"));
        assertFalse(Answer.isValidInput((byte) 0));

        // Players are expected to be equal by e-mail address alone: a different name and score
        // still compare equal, a different address does not.
        assertEquals(new Player("ann@example.com", "Ann"), new Player("ann@example.com", "Annie", 5));
        assertFalse(new Player("ann@example.com", "Ann").equals(new Player("bob@example.com", "Ann")));
        try {
            new Player("ann@example.com", null);
            fail("a player without a name was made");
        } catch (IllegalArgumentException e) {
        }

        // The list starts out of name order; after sorting with SortGameDataByName, the toString
        // of the first element must be "alpha".
        List games = new ArrayList(Arrays.asList(new GameData[] {
            new GameData("zeta", 2, null, 0, 1), new GameData("alpha", 3, null, 0, 0) }));
        java.util.Collections.sort(games, new SortGameDataByName());
        assertEquals("alpha", games.get(0).toString());
    }
}
