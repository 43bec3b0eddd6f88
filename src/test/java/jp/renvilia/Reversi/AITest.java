package jp.renvilia.Reversi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The computer players, their opening books and the two evaluation tables, on the running app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurfaceView.class)
public class AITest {

	private ActivityController<MainActivity> app;

	@Before
	public void open() {
		MainActivity.iChar0 = 0;
		MainActivity.iChar1 = -1;
		SurfaceScreen.iFirstColor = 1;
		app = Launcher.open();
	}

	@After
	public void close() throws InterruptedException {
		Launcher.close(app);
	}

	/** Rows y = 0..7 top down, x left to right: B black, W white, . empty. */
	static int[][] board(String... rows) {
		int[][] pos = new int[8][8];
		for (int y = 0; y < 8; y++) {
			for (int x = 0; x < 8; x++) {
				char c = rows[y].charAt(x);
				pos[x][y] = c == 'B' ? 1 : c == 'W' ? 0 : -1;
			}
		}
		return pos;
	}

	/** The start position with the given moves ("f5", "d6", ...) played in turn from black. */
	static int[][] play(String... moves) {
		int[][] pos = board("........", "........", "........", "...WB...", "...BW...", "........", "........", "........");
		int color = 1;
		for (String m : moves) {
			int x = m.charAt(0) - 'a';
			int y = m.charAt(1) - '1';
			assertTrue(m + " is legal", AI.CheckCanSet(pos, color)[x][y]);
			pos = AI.GetNextPos(pos, color, x, y);
			color ^= 1;
		}
		return pos;
	}

	/** Lets the computer playing iChar move for iColor on pos; returns the move as x*10+y. */
	static int cpu(int iChar, int[][] pos, int iColor) {
		SurfaceScreen.iPosition = pos;
		SurfaceScreen.iTurnColor = iColor;
		SurfaceScreen.bCanSetPos = AI.CheckCanSet(pos, iColor);
		MainActivity.iSetX = -1;
		MainActivity.iSetY = -1;
		AI.TurnOfCPU(iChar);
		assertTrue("character " + iChar + " moved", MainActivity.iSetX != -1);
		assertTrue("character " + iChar + " moved legally", SurfaceScreen.bCanSetPos[MainActivity.iSetX][MainActivity.iSetY]);
		return MainActivity.iSetX * 10 + MainActivity.iSetY;
	}

	static List<String> book(int id) throws IOException {
		List<String> lines = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(MainActivity.Cont.getResources().openRawResource(id)))) {
			for (String l = r.readLine(); l != null; l = r.readLine()) {
				lines.add(l);
			}
		}
		return lines;
	}

	static int bookMove(String line) {
		return Integer.parseInt(line.substring(64, 66));
	}

	/** A middle game reached by play, 21 stones, white to move. */
	static final String[] MIDDLE = {
			"........",
			"..WWWB..",
			"..BWB...",
			".BBBWBBB",
			"...BWW..",
			"...BB...",
			"...B.B..",
			"........"};

	@Test
	public void everyCharacterAndTheQueenPickALegalMove() {
		for (int iChar = 0; iChar <= 17; iChar++) {
			cpu(iChar, board(MIDDLE), 0);
		}
		cpu(999, board(MIDDLE), 0);
		assertTrue("the Queen's eyes show when she leaves the book", SurfaceScreen.bQueenEyesR);
	}

	@Test
	public void laraAndSylviaAnswerTheFirstMoveFromTheirBooks() throws IOException {
		int[][] afterF5 = play("f5");
		assertEquals(bookMove(book(R.raw.stoneswhite001).get(0)), cpu(15, afterF5, 0));
		assertEquals(bookMove(book(R.raw.stoneswhite002).get(0)), cpu(16, play("f5"), 0));
		// d3 is f5 mirrored on the anti-diagonal, so the book answers d6 -> c5 for Sylvia.
		assertEquals(24, cpu(16, play("d3"), 0));
	}

	@Test
	public void theQueenPlaysHerBookAndSearchesOffIt() throws IOException {
		int[][] pos = play("f5", "d6");
		List<Integer> moves = new ArrayList<>();
		for (String l : book(R.raw.stones06)) {
			moves.add(bookMove(l));
		}
		SurfaceScreen.bQueenEyesL = true;
		assertTrue(moves.contains(cpu(999, pos, 1)));
		assertFalse("no eyes on a book move", SurfaceScreen.bQueenEyesL);

		int[][] off = play("f5", "f6", "e6", "f4", "e3");
		SurfaceScreen.iPosition = off;
		SurfaceScreen.bCanSetPos = AI.CheckCanSet(off, 0);
		assertEquals(-1, MainActivity.CheckJoseki(off, 0, 999));
		cpu(999, off, 0);
		assertTrue(SurfaceScreen.bQueenEyesR);
	}

	@Test
	public void overwhelmingLeadMarksTheMoversOwnBubble() {
		// 63 stones, black far ahead with one move left; black is drawn on the left.
		int[][] pos = board("BBBBBBBB", "BBBBBBBB", "BBBBBBBB", "BBBBBBBB", "BBBBBBBB", "BBBBBBBB", "BBBBBBBB", "BBBBBBW.");
		SurfaceScreen.iMarkL = -1;
		SurfaceScreen.iMarkR = -1;
		cpu(0, pos, 1);
		assertEquals(SurfaceScreen.MARK_EXC, SurfaceScreen.iMarkL);
		assertEquals(-1, SurfaceScreen.iMarkR);
	}

	@Test
	public void floraTakesAlicesSquareOnlyWhenEveAgreesOnBothCoordinates() {
		// Eve picks (4,6), Alice (4,1): they share only a column, and Claire agrees with neither.
		// No two agree, so Flora, moving second, plays Eve's square.
		assertEquals(46, cpu(9, board("........", "........", "...BBBW.", "...BBW..", "..WBWBW.", "..BB.BB.", ".....B..", "........"), 0));
	}

	@Test
	public void eveLunaMariaAndKarenCountTheirNextMovesAfterTheEnemysReply() {
		// Each counts its own moves on the board after every enemy reply; counted on the board
		// before it, the count was the same for every reply and led to (6,4), (4,6), (5,2), (6,2).
		assertEquals(55, cpu(8, board("........", "........", "...B.W..", "...BW...", "..BBWW..", ".B.BW.W.", "...W...W", "........"), 1));
		assertEquals(64, cpu(2, board("....W...", "....WW..", ".BBBW...", "..BWB...", "...BWB..", "....BW..", "......W.", ".......W"), 0));
		assertEquals(64, cpu(1, board("...BB...", "..WBWW..", "..WWB.B.", "..WBWB..", "...BBW..", "......W.", "........", "........"), 1));
		assertEquals(53, cpu(7, board("...B.B..", "...B.B..", ".BBBWB..", "..BWB...", ".BBBB...", "..B.BB..", "...B.B..", "........"), 0));
	}

	@Test
	public void eveAndKarenScoreEachMoveByItsOwnWorstReply() {
		// At the last ply the lowest score over all enemy replies counts, not the first reply's:
		// that made Eve play (4,2) and Karen (0,4).
		assertEquals(57, cpu(8, board("...W....", ".B.W....", ".WWW....", ".WWBW...", "..WWBBB.", ".W.WWBW.", "...BWW..", "....W..."), 1));
		assertEquals(57, cpu(7, board("........", "B.B.....", ".BBB....", "B.BBB...", ".B.BBW..", ".WWBWW..", "..BWWWW.", ".BBBB.B."), 1));
		// Karen's lowest enemy open count starts again for each move; carried over from the
		// moves scanned before, it made her play (3,5).
		assertEquals(63, cpu(7, board("........", "........", "......B.", "..BBBB..", "..WBWWW.", "....BB..", "...W.B..", "........"), 1));
	}

	@Test
	public void aReplyThatFixes33EnemyStonesStaysAPenalty() {
		// Every white move lets black fix 33 stones with two replies, (7,5) lets it fix 34.
		// Scaled once for each such reply the penalty overflowed, and Maria played (7,5).
		assertEquals(26, cpu(1, board("BBBBBBBB", "BBBBBBBB", "BBBBBB.W", "BBBB..WB", "BBW.WBWW", "BWWBW...", ".W.W.BBW", "WBBW.WBB"), 0));
		// Eve and Karen meet such replies deeper in their search; overflowed, they led Eve to
		// (3,1) and Karen to (0,2).
		assertEquals(43, cpu(8, board(".B.BBWW.", "WBW.WB.B", "WW.BWBBB", "WWWB....", "WWWW....", "WWWWWW..", "WWWWWW.W", "WWWWWWWW"), 1));
		assertEquals(25, cpu(7, board("W.WWWWWW", "WWBWWWWW", ".B.BWWWW", "BWW..WWW", "WBB.WWWW", "BW.W.WWW", "WWBW.BBW", "BBWB.BWB"), 1));
	}

	@Test
	public void sideScorePlaysTheLineOut() {
		SideScore.GetSideScore(0);
		assertEquals(0, SideScore.iNextMyTurn);
		assertEquals(0, SideScore.iNextEneTurn);
		// . O E . . . . . : own plays cell 3 and keeps 3; the enemy plays cell 0 and keeps 3.
		SideScore.GetSideScore(1 * 3 + 2 * 9);
		assertEquals(3, SideScore.iNextMyTurn);
		assertEquals(-3, SideScore.iNextEneTurn);
		// O E . . . . . . : the enemy has no move and passes, own plays cell 2.
		SideScore.GetSideScore(1 + 2 * 3);
		assertEquals(3, SideScore.iNextMyTurn);
		assertEquals(3, SideScore.iNextEneTurn);
		for (int iSide = 0; iSide < 6561; iSide++) {
			int iSwapped = 0;
			for (int i = 0, w = iSide, p = 1; i < 8; i++, w /= 3, p *= 3) {
				iSwapped += ((3 - w % 3) % 3) * p;
			}
			SideScore.GetSideScore(iSide);
			int iMy = SideScore.iNextMyTurn;
			int iEne = SideScore.iNextEneTurn;
			SideScore.GetSideScore(iSwapped);
			assertEquals(-iEne, SideScore.iNextMyTurn);
			assertEquals(-iMy, SideScore.iNextEneTurn);
		}
	}

	@Test
	public void patternScoreReadsTheTableFromTheDatabase() {
		// One black stone in the corner: row 0 and column 0 (HORI1, x2) give 2 each, the main
		// diagonal 1, the corner block (x4) 4.
		int[][] pos = board("B.......", "........", "........", "........", "........", "........", "........", "........");
		PatternScore ps = new PatternScore();
		assertEquals(9, ps.GetPatternScore(pos, 1));
		assertEquals(-9, ps.GetPatternScore(pos, 0));
	}
}
