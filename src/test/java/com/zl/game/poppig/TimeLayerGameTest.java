/*
 * Plays timer mode, reached through the mode chooser. The 6 × 6 board starts a countdown from 60
 * that ticks once a second and shows as a bar. The clock stops with pause, the game is lost when
 * it runs out, and it refills when a finished board reaches the target.
 */
package com.zl.game.poppig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zl.game.popgemstone.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Timer mode on its 6 x 6 board; the layout puts pause at (13..73, 600..660) and home beside it. */
public class TimeLayerGameTest extends GameTestBase {
	TimeLayerGame game;

	/** Timer button in the mode chooser; board (rows of colours) replaces the dealt one. */
	void openTimer(int[][] board) {
		start();
		tap(240, 475);
		idle(0.3);
		// (243, 554) is the timer button in the mode chooser.
		tap(243, 554);
		idle(0.3);
		game = (TimeLayerGame) top();
		if (board != null) game.g.screen = board;
		idle(0.5);
	}

	static int[][] board(boolean ended) {
		int[][] b = new int[6][6];
		for (int j = 0; j < 6; j++) {
			b[5][j] = 1 + j % 2;
			// Unless ended, row 4 copies row 5, making six vertical pairs, so the board still has
			// moves.
			if (!ended) b[4][j] = b[5][j];
		}
		return b;
	}

	@Test
	public void timerButtonOpensBoardWithRunningClock() {
		openTimer(null);
		assertEquals(0, game.g.mode);
		assertEquals(6, game.g.screen.length);
		assertEquals(6, game.g.sprites[0].length);
		idle(2.3);
		// Two whole seconds have run in the 2.8 s since the board opened, so the bar is 480·58/60
		// = 464 wide.
		assertEquals(58, game.time_left);
		assertEquals(480f * 58 / 60, game.sJindu.getWidth(), 0.01);
	}

	@Test
	public void timeOutLosesTheGame() {
		openTimer(board(false));
		game.g.score_current = 700;
		idle(60);
		// The time-out sound plays within the 60 s idle; the switch to the mode chooser comes
		// within 2.5 s more.
		assertTrue(played(R.raw.sound_time_out));
		idle(2.5);
		assertTrue(top() instanceof LayerSelect);
		assertEquals(700, PubFun3.of_read_maxscore(activity, 1));
	}

	@Test
	public void pauseStopsClockAndTaps() {
		openTimer(board(false));
		tap(43, 630);
		assertSame(PubTextureManager.play, game.sPause.getTexture());
		int left = game.time_left;
		idle(5);
		// (40, 200) lands on a board cell; the tap is ignored while paused and taken after.
		tap(40, 200);
		assertEquals(0, game.g.downtimes);
		assertEquals(left, game.time_left);
		tap(43, 630);
		assertSame(PubTextureManager.pause, game.sPause.getTexture());
		tap(40, 200);
		assertEquals(1, game.g.downtimes);
		idle(1.1);
		assertEquals(left - 1, game.time_left);
	}

	@Test
	public void homeAsksWithTimerText() {
		openTimer(null);
		tap(105, 630);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.time_msg_exit_current_game), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0.1);
		assertTrue(top() instanceof LayerSelect);
	}

	@Test
	public void clearedBoardWithTargetRefillsTheClock() {
		openTimer(board(true));
		idle(8.2);
		assertEquals(2, game.g.gamelevel);
		// With no score of its own, the board must reach level 1's 1000 through the leftover
		// bonus; by the formula in GameStateManagerTest, 6 blocks give 2000 − 20·36 = 1280.
		assertEquals(60, game.time_left);
	}
}
