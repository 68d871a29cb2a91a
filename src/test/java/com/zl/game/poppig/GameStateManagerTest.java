/*
 * Checks the board rules and saving of GameStateManager without the game screens. Each test writes
 * a board straight into rowcount, columncount and screen, calls one step, then reads the arrays,
 * move lists and scores it leaves. The activity is built but never set up.
 */
package com.zl.game.poppig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStateManagerTest {
	SameStarActivity act;
	GameStateManager g;

	@Before
	public void setUp(){
		act = Robolectric.buildActivity(SameStarActivity.class).get();
		g = new GameStateManager(act);
	}

	// rows of digits, row 0 on top
	private void board(String... rows){
		// Sizes come from the rows so every method sees matching bounds; each digit minus '0' is
		// the colour, and 0 means empty.
		g.rowcount = rows.length;
		g.columncount = rows[0].length();
		g.screen = new int[g.rowcount][g.columncount];
		for(int i=0;i<g.rowcount;i++)
			for(int j=0;j<g.columncount;j++) g.screen[i][j] = rows[i].charAt(j)-'0';
	}

	private void assertBoard(String... rows){
		for(int i=0;i<rows.length;i++){
			StringBuilder s = new StringBuilder();
			for(int c : g.screen[i]) s.append(c);
			assertEquals(rows[i], s.toString());
		}
	}

	@Test
	public void groupIsFoundAndScored(){
		board("113",
		      "212",
		      "111");
		// The 1 at (2,2) joins (2,1), (2,0), (1,1), (0,1) and (0,0), six cells; (1,0) is a 2 and
		// stays out.
		assertEquals(6, g.findSame(2, 2));
		assertTrue(g.isInSamed(0, 0));
		assertFalse(g.isInSamed(1, 0));
		assertEquals(2, g.same[1][1]);
		assertEquals(0, g.same[0][2]);
		assertEquals(6, g.same_path.size());
		// Expected scores fit 5 × n²: 5·36 = 180 here, and 5·1 = 5 for the lone 3 below.
		assertEquals(180, g.getSameScore());
		assertEquals(1, g.findSame(0, 2));
		assertEquals(5, g.getSameScore());
		g.screen[0][2] = 0;
		assertEquals(0, g.findSame(0, 2));
	}

	@Test
	public void blocksFallThenEmptyColumnsClose(){
		board("103",
		      "002",
		      "100");
		// Each column drops its blocks: column 0 goes 1,0,1 to 0,1,1 and column 2 goes 3,2,0 to
		// 0,3,2, three moves listed as {from row, from column, to row, to column}.
		g.calculateClearDown();
		assertBoard("000",
		            "103",
		            "102");
		assertEquals(3, g.downs.size());
		assertArrayEquals(new int[]{0, 0, 1, 0}, g.downs.get(0));
		// Column 1 is now empty, so column 2 moves into it: two moves, the first from (1,2) to
		// (1,1).
		g.calculateClearLeft();
		assertBoard("000",
		            "130",
		            "120");
		assertEquals(2, g.lefts.size());
		assertArrayEquals(new int[]{1, 2, 1, 1}, g.lefts.get(0));
	}

	@Test
	public void endTestBonusAndTarget(){
		board("120",
		      "210");
		// No block touches one of its colour; setting (1,2) to 1 pairs it with (1,1).
		assertTrue(g.isEnd());
		g.screen[1][2] = 1;
		assertFalse(g.isEnd());
		// The bonus fits 2000 − 20·n² for n blocks left: 380 for 9, 0 for 10. Targets fit 1000 +
		// 2000·(level − 1).
		assertEquals(2000, g.getAwardScore(0));
		assertEquals(380, g.getAwardScore(9));
		assertEquals(0, g.getAwardScore(10));
		assertEquals(1000, g.getTargerScore());
		g.gamelevel = 3;
		assertEquals(5000, g.getTargerScore());
	}

	@Test
	public void savedGameResumesWithItsBoardAndScore(){
		assertFalse(g.loadGame());
		g.gamemodel = 2;
		board("1234",
		      "4321");
		g.gamelevel = 2;
		g.score_current = 1500;
		g.score_target = g.getTargerScore();
		g.ibPassCurrentAim = true;
		g.gamestate = 1;
		g.saveGameData(false);

		GameStateManager h = new GameStateManager(act);
		h.gamemodel = 2;
		assertTrue(h.loadGame());
		assertEquals(2, h.rowcount);
		assertEquals(4, h.columncount);
		assertArrayEquals(g.screen, h.screen);
		assertEquals(2, h.gamelevel);
		assertEquals(1500, h.score_current);
		assertEquals(3000, h.score_target);
		assertTrue(h.ibPassCurrentAim);
		assertEquals(1, h.gamestate);
		assertEquals(1500, h.score_max);
		h.mode = 0;
		// Changing mode alone makes loadGame turn down the save it just read.
		assertFalse(h.loadGame());
	}

	@Test
	public void lostGameIsNotResumedButKeepsBestScore(){
		board("12", "21");
		g.gamelevel = 4;
		g.score_current = 900;
		g.saveGameData(false);
		g.score_current = 2500;
		g.gamestate = 4;
		g.saveGameData(true);

		GameStateManager h = new GameStateManager(act);
		// A save made with the flag true and gamestate 4 is not resumed: fields come back at their
		// start values, yet the best score of 2500 survives.
		assertFalse(h.loadGame());
		assertEquals(1, h.gamelevel);
		assertEquals(0, h.score_current);
		assertEquals(1000, h.score_target);
		assertEquals(2500, h.score_max);
		assertEquals(2500, h.score_max_today);
	}
}
