/*
 * Drives MainActivity under Robolectric as a user would: Launcher opens it, taps points of the
 * 600x800 reference space and runs the main looper, while key events and dialog buttons are sent
 * directly. The checks then read the static state on MainActivity and SurfaceScreen. That state is
 * static and outlives each activity, so settings resets the statics before every test and close
 * waits for the computer and draw threads to stop. The game moves on its own threads, so tests
 * poll with waitFor instead of expecting a change right after a tap.
 */
package jp.renvilia.Reversi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The game screen as a user plays it: taps on the surface, the back key, dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurfaceView.class)
public class GameTest {

	/**
	 * JUnit makes a new instance for each test, so this stays null until the test opens the app;
	 * close checks for that.
	 */
	private ActivityController<MainActivity> app;

	@Before
	public void settings() {
		// Human black against Lily; the statics are the defaults Read_Config_File falls back to.
		MainActivity.iChar0 = 0;
		MainActivity.iChar1 = -1;
		MainActivity.bQueen = false;
		DetailedSettings.bQueen = false;
		SurfaceScreen.iFirstColor = 1;
		// Off by default; only tapsVibrateWhenVibrationIsOn turns it on, before opening the app.
		SurfaceScreen.iVib = 0;
		SurfaceScreen.iLegal = 1;
		SurfaceScreen.iLastMove = 1;
	}

	@After
	public void close() throws InterruptedException {
		if (app != null) {
			Launcher.close(app);
		}
	}

	/**
	 * Checks done, then runs the main looper for 20 ms between checks so posted UI work goes on;
	 * fails after 30 seconds of real time.
	 */
	static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Launcher.idle(20);
		}
	}

	/**
	 * Both must hold: a playing game and touches accepted. During the computer's turn NOW_STAT
	 * alone would be true too.
	 */
	static boolean humanToMove() {
		return MainActivity.NOW_STAT == MainActivity.STAT_PLAYING && MainActivity.bTouchOK;
	}

	/**
	 * Square (x, y) is the reference point (55+70x, 55+70y); for (2, 3) that is (195, 265).
	 */
	private void tapSquare(int x, int y) {
		Launcher.tap(app, 55 + 70 * x, 55 + 70 * y);
	}

	/** Opens the app, taps Play and waits until the human may move. */
	private void playUntilHumanMoves() throws InterruptedException {
		app = Launcher.open();
		Launcher.idle(200);
		// The Play tap, after 200 ms of looper time for the title screen.
		Launcher.tap(app, 300, 538);
		waitFor("the human's turn", GameTest::humanToMove);
	}

	/** Puts a position on the board for the side to move, stones at rest. */
	static void setBoard(int[][] pos) {
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				// White stones get 16 and black or empty squares 0, the at-rest value the tests
				// use.
				SurfaceScreen.iStoneR[x][y] = pos[x][y] == 0 ? 16 : 0;
			}
		}
		SurfaceScreen.iPosition = pos;
		// Legal squares are worked out for the current iTurnColor, so this must be called on the
		// turn of the side that is to tap.
		SurfaceScreen.bCanSetPos = AI.CheckCanSet(pos, SurfaceScreen.iTurnColor);
	}

	private String latestDialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Fails with a message here rather than with a null pointer in shadowOf.
		assertNotNull("a dialog is shown", dialog);
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void startShowsTheTitleScreen() throws InterruptedException {
		app = Launcher.open();
		Launcher.idle(500);
		assertEquals(MainActivity.STAT_TITLE, MainActivity.NOW_STAT);
		assertEquals("Version 1.0", SurfaceScreen.strVersion);
		assertTrue(SurfaceScreen.bBtnVisible1 && SurfaceScreen.bBtnVisible2);
		LinearLayout banner = app.get().findViewById(R.id.linearLayoutAdmob);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertNotNull("the title is drawn", CanvasSurfaceView.lastFrame());
	}

	@Test
	public void playStartsAGameWithBlackToMove() throws InterruptedException {
		playUntilHumanMoves();
		assertEquals(1, SurfaceScreen.iTurnColor);
		assertEquals(0, SurfaceScreen.iBackTop);
		assertEquals("Lily", SurfaceScreen.strUserName);
		assertEquals("LV 1", SurfaceScreen.strLevelWhite);
		assertEquals(2, SurfaceScreen.iBCnt);
		assertEquals(2, SurfaceScreen.iWCnt);
	}

	@Test
	public void humanMovePlacesFlipsAndHandsTheTurnOn() throws InterruptedException {
		playUntilHumanMoves();
		// Neither tap changes the board nor takes the turn away from the human.
		tapSquare(3, 3);	// occupied
		tapSquare(0, 0);	// not legal
		assertEquals(-1, SurfaceScreen.iPosition[0][0]);
		assertEquals(0, SurfaceScreen.iPosition[3][3]);
		assertTrue(MainActivity.bTouchOK);

		tapSquare(2, 3);	// C4 flips D4
		assertEquals(1, SurfaceScreen.iPosition[2][3]);
		assertEquals(1, SurfaceScreen.iPosition[3][3]);
		// From 2 and 2, C4 adds one black stone and flips D4: black 2+1+1 = 4, white 2-1 = 1.
		assertEquals(4, SurfaceScreen.iBCnt);
		assertEquals(1, SurfaceScreen.iWCnt);
		assertEquals("C4", MainActivity.strKifu);
		waitFor("white's turn", () -> SurfaceScreen.iTurnColor == 0);
	}

	@Test
	public void computerAnswersWithALegalMove() throws InterruptedException {
		playUntilHumanMoves();
		tapSquare(2, 3);
		// White's legal squares on the position after C4, taken before the computer answers, to
		// judge its reply.
		boolean[][] legal = AI.CheckCanSet(AITest.play("c4"), 0);
		waitFor("the computer's move", () -> SurfaceScreen.iTurnColor == 1 && humanToMove());
		int x = SurfaceScreen.iLastPosX;
		int y = SurfaceScreen.iLastPosY;
		assertTrue("white played a legal square", legal[x][y]);
		assertEquals(0, SurfaceScreen.iPosition[x][y]);
		// The start's 4 stones plus one placed by each side; flips do not change the total.
		assertEquals(6, SurfaceScreen.iWCnt + SurfaceScreen.iBCnt);

		// The next computer turn thinks on the same thread, so no idle one is left behind.
		ScheduledExecutorService thinking = MainActivity.executorAI;
		int m = firstLegalSquare();
		tapSquare(m / 10, m % 10);
		waitFor("the computer's second move", () -> SurfaceScreen.iTurnColor == 1 && humanToMove());
		assertEquals(8, SurfaceScreen.iWCnt + SurfaceScreen.iBCnt);
		// Same executor object, not just an equal one.
		assertSame(thinking, MainActivity.executorAI);
	}

	/**
	 * Scans x outer, y inner, packing the first legal square as x*10+y (34 is (3, 4)); -1 when
	 * there is none.
	 */
	static int firstLegalSquare() {
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				if (SurfaceScreen.bCanSetPos[x][y]) {
					return x * 10 + y;
				}
			}
		}
		return -1;
	}

	@Test
	public void undoStepsBackToBeforeTheHumansLastMove() throws InterruptedException {
		playUntilHumanMoves();
		// play() with no moves gives the start position to compare with after the undo.
		int[][] start = AITest.play();
		tapSquare(2, 3);
		waitFor("the computer's move", () -> SurfaceScreen.iTurnColor == 1 && humanToMove());
		assertTrue(SurfaceScreen.bBtnVisible4A);
		// Undo takes back both the computer's reply and the human's C4: start board, black to
		// move, empty record.
		Launcher.tap(app, 105, 729);
		for (int x = 0; x < 8; x++) {
			assertArrayEquals(start[x], SurfaceScreen.iPosition[x]);
		}
		assertEquals(1, SurfaceScreen.iTurnColor);
		assertEquals("", MainActivity.strKifu);
		waitFor("the human's turn again", GameTest::humanToMove);
	}

	@Test
	public void aSideWithNoMovePasses() throws InterruptedException {
		playUntilHumanMoves();
		// After black takes A1, white's only stone on H8's row has nothing to flip.
		setBoard(AITest.board(".WB.....", "........", "........", "........", "........", "........", "........", "......WB"));
		tapSquare(0, 0);
		waitFor("the PASS logo", () -> SurfaceScreen.iNowMoveLogo == 3);
		waitFor("black's turn again", () -> SurfaceScreen.iTurnColor == 1 && humanToMove());
		// Black may now take F8, flipping G8's white stone against H8.
		assertTrue(SurfaceScreen.bCanSetPos[5][7]);
	}

	@Test
	public void twoPassesEndTheGameAndNewGameStartsAgain() throws InterruptedException {
		playUntilHumanMoves();
		// After black takes A1 white has no stone left: white passes, then black passes.
		setBoard(AITest.board(".WB.....", "........", "........", "........", "........", "........", "........", "........"));
		tapSquare(0, 0);
		waitFor("the end of the game", () -> MainActivity.NOW_STAT == MainActivity.STAT_END);
		assertEquals(1, SurfaceScreen.iWinner);
		assertEquals(0, SurfaceScreen.iNowMoveLogo);	// logowin: black wins
		assertTrue(SurfaceScreen.bBtnVisible3 && SurfaceScreen.bBtnVisible4A);

		// New game: the board holds only the four start stones and the winner is reset.
		Launcher.tap(app, 300, 729);
		waitFor("a new game", GameTest::humanToMove);
		assertEquals(4, MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1));
		assertEquals(-1, SurfaceScreen.iWinner);
	}

	@Test
	public void beatingSylviaUnlocksTheQueen() throws InterruptedException {
		MainActivity.iChar0 = -1;
		MainActivity.iChar1 = 16;
		playUntilHumanMoves();
		// The human is white here and, once the computer has moved, has the turn: taking A1 flips
		// B1 against C1 and leaves black no stone, so both pass and Sylvia loses.
		setBoard(AITest.board(".BW.....", "........", "........", "........", "........", "........", "........", "........"));
		tapSquare(0, 0);
		waitFor("the end of the game", () -> MainActivity.NOW_STAT == MainActivity.STAT_END);
		waitFor("the Queen's dialog", () -> MainActivity.bQueen);
		assertEquals(app.get().getString(R.string.MsgCanQueen), latestDialogMessage());
		// The unlock is also stored in the Reversi_Config preferences, not only in the static.
		assertTrue(app.get().getSharedPreferences("Reversi_Config", Context.MODE_PRIVATE).getBoolean("bQueen", false));

		ActivityController<DetailedSettings> settings = Robolectric.buildActivity(DetailedSettings.class).setup();
		Spinner white = settings.get().findViewById(R.id.spinner1);
		// One entry more than before the unlock (iCharCnt + 1, checked in the next test), the last
		// being the Queen.
		assertEquals(MainActivity.iCharCnt + 2, white.getCount());
		assertEquals("[ FINAL ] - Queen", white.getItemAtPosition(MainActivity.iCharCnt + 1));
		settings.pause().stop().destroy();
	}

	@Test
	public void settingsAreSavedOnLeavingAndReadBackByTheGame() throws InterruptedException {
		app = Launcher.open();
		Launcher.idle(200);
		Launcher.tap(app, 300, 688);
		Intent shown = shadowOf(app.get()).getNextStartedActivity();
		assertEquals(DetailedSettings.class.getName(), shown.getComponent().getClassName());
		// MainActivity loses focus as the settings screen comes up, as it would on a phone.
		app.windowFocusChanged(false);

		ActivityController<DetailedSettings> settings = Robolectric.buildActivity(DetailedSettings.class, shown).setup();
		DetailedSettings screen = settings.get();
		Spinner white = screen.findViewById(R.id.spinner1);
		assertEquals("no FINAL before the Queen is unlocked", MainActivity.iCharCnt + 1, white.getCount());
		white.setSelection(3);		// LEVEL 3
		((Spinner) screen.findViewById(R.id.spinner2)).setSelection(17);	// LEVEL 17
		screen.findViewById(R.id.radioButton5).performClick();	// legal moves hidden
		screen.findViewById(R.id.radioButton8).performClick();	// vibration on
		screen.findViewById(R.id.radioButton9).performClick();	// no last-move glow
		Launcher.idle(100);

		// Down and up of back together save the settings, finish the screen and start
		// MainActivity.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		settings.pause().stop().destroy();

		// Resuming and refocusing makes the game read the saved settings back into the statics.
		app.pause().resume().windowFocusChanged(true);
		// Spinner positions 3 and 17 come back as characters 2 and 16, one less than the position.
		assertEquals(2, MainActivity.iChar0);
		assertEquals(16, MainActivity.iChar1);
		assertEquals(0, SurfaceScreen.iLegal);
		assertEquals(1, SurfaceScreen.iVib);
		assertEquals(0, SurfaceScreen.iLastMove);
	}

	@Test
	public void backDuringAGameAsksAndYesReturnsToTheTitle() throws InterruptedException {
		playUntilHumanMoves();
		// Only the key-down is sent; it is enough to bring up the confirm dialog.
		app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(app.get().getString(R.string.MsgBackToTitle), latestDialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Launcher.idle(100);
		assertEquals(MainActivity.STAT_TITLE, MainActivity.NOW_STAT);
		assertTrue(SurfaceScreen.bBtnVisible1);
	}

	@Test
	public void fourTapsLowerLeftShowTheHiddenMessage() throws InterruptedException {
		MainActivity.iChar0 = 1;
		MainActivity.iChar1 = 14;
		app = Launcher.open();
		Launcher.idle(200);
		Launcher.tap(app, 300, 538);
		waitFor("the game", () -> MainActivity.NOW_STAT == MainActivity.STAT_PLAYING);
		// Four taps in a row with no looper time between them; the message is checked after the
		// fourth.
		for (int i = 0; i < 4; i++) {
			Launcher.tap(app, 150, 650);
		}
		assertEquals(app.get().getString(R.string.Tsuyoshi), latestDialogMessage());
	}

	@Test
	public void tapsVibrateWhenVibrationIsOn() throws InterruptedException {
		SurfaceScreen.iVib = 1;
		app = Launcher.open();
		Launcher.idle(200);
		Launcher.tap(app, 300, 538);
		Vibrator vibrator = (Vibrator) app.get().getSystemService(Context.VIBRATOR_SERVICE);
		// Android's pattern form: wait 0 ms, then vibrate 75 ms, caused here by the Play tap.
		assertArrayEquals(new long[] {0, 75}, shadowOf(vibrator).getPattern());
	}
}
