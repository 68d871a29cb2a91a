/*
 * Plays level 1 of stage mode by tapping the board, then checks sprites, number labels and
 * GameStateManager fields after selecting, clearing, ending a board, leaving and resuming. Most
 * tests swap in a hand-made board during the deal so each outcome is known: a one-column group, or
 * a one- or two-row board with no moves. The last tests cover the sound switches, which persist
 * across a restart, and the rate prompt and pop ad tied to show_count.
 */
package com.zl.game.poppig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.cp.ok.main.util.SharePresferencesUtils;
import com.zl.game.popgemstone.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The stage game on level 1 (7 x 7, three colours), on boards set after the deal. */
public class LayerGameTest extends GameTestBase {
	LayerGame game;
	GameStateManager g;

	/** Opens level 1, puts board in place of the dealt one before the sprites are made and waits for the deal. */
	void openLevel1(int[][] board) {
		toLevels();
		tap(239, 542);
		idle(0.2);
		game = (LayerGame) top();
		g = game.g;
		// The swap must fall after the layer exists but before the 2 s idle that finishes the
		// deal.
		if (board != null) g.screen = board;
		idle(2);
	}

	void tapCell(int i, int j) {
		// Cells are 480 / columncount wide, about 68.6 for 7 columns, and row 0's top edge is at y
		// 555; tapCell(6, 0) taps (34.3, 109.3).
		float bl = 480f / g.columncount;
		tap((j + 0.5f) * bl, 555 - (i + 0.5f) * bl);
	}

	/** Column 0 all colour 1, the rest a checkerboard of 2 and 3: one group, the left column. */
	static int[][] columnBoard() {
		int[][] b = new int[7][7];
		for (int i = 0; i < 7; i++)
			for (int j = 0; j < 7; j++)
				b[i][j] = j == 0 ? 1 : 2 + (i + j) % 2;
		return b;
	}

	/** Only the bottom row (or two) holds blocks, none beside one of its colour: the board is at its end. */
	static int[][] endBoard(int rows) {
		int[][] b = new int[7][7];
		for (int i = 7 - rows; i < 7; i++)
			for (int j = 0; j < 7; j++)
				b[i][j] = 1 + (i + j) % 2;
		return b;
	}

	@Test
	public void levelShowsBoardAndNumbers() {
		openLevel1(null);
		assertEquals(7, g.screen.length);
		assertEquals(7, g.sprites[6].length);
		assertSame(PubTextureManager.pictures[g.screen[3][4]], g.sprites[3][4].getTexture());
		assertEquals("1", game.numberLevel.getText());
		assertEquals("0", game.numberCurrentScore.getText());
		assertEquals("1000", game.numberTargerScore.getText());
		assertEquals(1, g.gamestate);
	}

	@Test
	public void tapsSelectThenClearAGroup() {
		openLevel1(columnBoard());
		tapCell(3, 3);
		// A lone block is not selected: the tap at (3,3) leaves downtimes at 0.
		assertEquals(0, g.downtimes);
		tapCell(2, 0);
		assertEquals(1, g.downtimes);
		assertSame(PubTextureManager.pictures_selected[1], g.sprites[6][0].getTexture());
		assertSame(PubTextureManager.pictures[3], g.sprites[6][1].getTexture());
		// The preview is 5·7² = 245 for the seven-block column.
		assertEquals("245", game.numberScoreSelecting.getText());
		assertTrue(game.numberScoreSelecting.isVisible());
		// A second tap inside the selected group clears it.
		tapCell(5, 0);
		idle(2);
		assertEquals(245, g.score_current);
		assertEquals("245", game.numberCurrentScore.getText());
		// the empty left column was closed: the checkerboard moved one column left
		assertEquals(3, g.screen[0][0]);
		assertEquals(0, g.screen[0][6]);
		assertFalse(g.sprites[0][6].isVisible());
		assertSame(PubTextureManager.pictures[3], g.sprites[0][0].getTexture());
	}

	@Test
	public void blocksFallIntoClearedCells() {
		int[][] b = endBoard(7);
		// A two-block group of 3 at the bottom left of a board with no other group.
		b[6][0] = 3;
		b[6][1] = 3;
		openLevel1(b);
		tapCell(6, 1);
		tapCell(6, 0);
		idle(1.5);
		assertEquals(20, g.score_current);
		assertEquals(0, g.screen[0][0]);
		// After the clear, columns 0 and 1 drop by one: (6,0) takes the 2 from (5,0), (6,1) takes
		// the 1 from (5,1), and row 0's top cell is empty.
		assertEquals(2, g.screen[6][0]);
		assertEquals(1, g.screen[6][1]);
		assertFalse(g.sprites[0][1].isVisible());
	}

	@Test
	public void boardEndWithTargetReachedGivesBonusAndNextLevel() {
		openLevel1(endBoard(1));
		idle(3.5);
		// 7 blocks left: 2000 - 20 * 49
		assertEquals(1020, g.score_current);
		// The bonus label is formatted from the bonus and the count of blocks left.
		assertEquals(activity.getString(R.string.msg_clear_bonus_tip, 1020, 7), game.numberAwardScore.getText());
		idle(5);
		// After 5 s more, the same layer deals level 2 instead of a new layer opening.
		assertSame(game, top());
		assertEquals(2, g.gamelevel);
		assertEquals(3000, g.score_target);
		assertEquals("3000", game.numberTargerScore.getText());
		assertTrue(g.screen[0][0] > 0);
	}

	@Test
	public void boardEndBelowTargetLosesAndSavesBestScore() {
		openLevel1(endBoard(2));
		g.score_current = 500;
		idle(12);
		assertTrue(top() instanceof LayerMain);
		assertEquals(500, PubFun3.of_read_maxscore(activity, 1));
		tap(239, 542);
		idle(0.2);
		// The lost level is not resumed: a new game starts at 0.
		assertEquals(0, ((LayerGame) top()).g.score_current);
	}

	@Test
	public void homeSavesAndLevelButtonResumes() {
		openLevel1(columnBoard());
		g.score_current = 300;
		tapCell(0, 0);
		// (97, 622) is the home button; confirming saves the game before the return to the stage
		// chooser.
		tap(97, 622);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.msg_exit_current_game), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0.1);
		assertTrue(top() instanceof LayerMain);
		tap(239, 542);
		idle(0.8);
		LayerGame resumed = (LayerGame) top();
		// Resuming builds a new layer that reads back the saved score and board.
		assertNotSame(game, resumed);
		assertEquals(300, resumed.g.score_current);
		assertArrayEquals(columnBoard(), resumed.g.screen);
		tapCell(0, 0);
		assertEquals(1, g.downtimes);
	}

	@Test
	public void backAsksAndCancelKeepsPlaying() {
		openLevel1(null);
		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0.1);
		assertSame(game, top());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void switchesAreSavedAndReadAtNextStart() {
		openLevel1(null);
		game.onButtonMusicClicked();
		game.onButtonSoundClicked();
		assertFalse(PubSoundPool.ib_music);
		assertFalse(PubSoundPool.get_sound());
		assertSame(PubTextureManager.button_music_disabled, game.sButtonMusic.getTexture());
		assertSame(PubTextureManager.button_sound_disabled, game.sButtonSound.getTexture());
		// start() builds a new activity, and the flags read back false from what the clicks saved.
		start();
		assertFalse(PubSoundPool.ib_music);
		assertFalse(PubSoundPool.ib_sound);
		// game still refers to the first activity's layer; its click turns music on and stores
		// ibmusic.
		game.onButtonMusicClicked();
		assertTrue(PubFun3.of_get_key(activity, "ibmusic"));
		assertSame(PubTextureManager.button_music, game.sButtonMusic.getTexture());
	}

	@Test
	public void levelCountPromptsRateThenPopAd() {
		openLevel1(null);
		game.show_count = 2;
		// At a show_count of 2 the call brings up the rate question; the positive button stores
		// rate = "1" and opens the store page for this package.
		game.ts_show_ad(0);
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.msg_rate), shadowOf(rate).getMessage());
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0.1);
		assertEquals("1", SharePresferencesUtils.getStr(activity, "rate"));
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
		game.show_count = 6;
		// At 6 the first call shows nothing new, and the next brings up a dialog other than the
		// rate one.
		game.ts_show_ad(0);
		assertFalse(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != rate);
		game.ts_show_ad(0);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNotSame(rate, ShadowDialog.getLatestDialog());
	}
}
