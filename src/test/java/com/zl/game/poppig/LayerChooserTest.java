/*
 * Walks from the main menu into the choosers and back, checking the top layer after each step.
 * Also checks that every level button opens a game of its own size.
 */
package com.zl.game.poppig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** The mode chooser (LayerSelect) and the stage chooser (LayerMain), run through PubLayer. */
public class LayerChooserTest extends GameTestBase {

	@Test
	public void stageButtonOpensLevelsAndBackPopsEachScene() {
		start();
		tap(240, 475);
		idle(0.3);
		tap(243, 224);
		assertTrue(selectPlayed());
		// The select sound plays at once, but the layer changes only after the idle.
		assertTrue(top() instanceof LayerSelect);
		idle(0.3);
		assertTrue(top() instanceof LayerMain);
		assertEquals(1, ((LayerMain) top()).g.mode);
		back();
		assertTrue(top() instanceof LayerSelect);
		tap(60, 765);
		idle(0.3);
		assertTrue(top() instanceof LayerStart);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void levelButtonsSetBoardSizeAndColours() {
		toLevels();
		// Each row is {button y, rows and columns, colours}.
		int[][] sizes = { { 542, 7, 3 }, { 382, 8, 4 }, { 218, 10, 5 } };
		for (int[] s : sizes) {
			shadowOf(PubSoundPool.spool).clearPlayed();
			tap(239, s[0]);
			assertTrue(selectPlayed());
			idle(0.2);
			LayerGame game = (LayerGame) top();
			assertEquals(s[1], game.g.rowcount);
			assertEquals(s[1], game.g.columncount);
			assertEquals(s[2], game.g.colorcount);
			back();
			// back() only brings up the exit question, so of_exit is called directly.
			game.of_exit();
			assertTrue(top() instanceof LayerMain);
		}
	}
}
