/*
 * Holds one game's board, score and level, and the rules the game layers call. It fills the board,
 * flood-finds the group under a tap, scores it, drops cells, closes empty columns and tests for
 * moves left. findSame fills same and same_path, which getSameScore and isInSamed then read, so
 * findSame must run first. The drop and close steps rebuild downs and lefts as from/to moves.
 */
package com.zl.game.poppig;

import android.content.Context;
import android.content.SharedPreferences;

import com.wiyun.engine.nodes.Sprite;

import java.util.ArrayList;
import java.util.List;

/**
 * One game's state and rules. screen[row][col] holds 0 for an empty cell or a colour 1..colorcount,
 * row 0 being the top row. The game is saved per mode and gamemodel in PubFun3's preferences.
 */
public class GameStateManager {
	SameStarActivity actMain;
	int mode;
	int gamemodel;
	int gamestate;
	int colorcount;
	int rowcount;
	int columncount;
	int gamelevel;
	int score_current;
	int score_max;
	int score_max_today;
	int score_target;
	int score_selecting;
	boolean is_new_record;
	boolean ibPassCurrentAim;
	int downtimes;
	int[][] screen;
	int[][] same;
	List<int[]> same_path = new ArrayList<int[]>();
	List<int[]> downs = new ArrayList<int[]>();
	List<int[]> lefts = new ArrayList<int[]>();
	Sprite[][] sprites;

	public GameStateManager(SameStarActivity a){
		actMain = a;
		mode = 1;
		gamemodel = 1;
		colorcount = 3;
		rowcount = 7;
		columncount = 7;
		gamelevel = 1;
	}

	public void resetScreen(){
		screen = new int[rowcount][columncount];
		for(int i=0;i<rowcount;i++){
			for(int j=0;j<columncount;j++){
				// Math.random() is below 1, so a cell is never 0. With 3 colours, a draw of 0.7
				// gives 1+2 = 3.
				screen[i][j] = 1+(int)(Math.random()*colorcount);
			}
		}
	}

	/**
	 * A fresh same-map is made on every call, so a map kept by the caller stays as it was.
	 */
	public int findSame(int i,int j){
		same = new int[rowcount][columncount];
		same_path = new ArrayList<int[]>();
		if(screen[i][j] == 0) return 0;
		same[i][j] = 2;
		same_path.add(new int[]{i,j});
		// same_path also serves as the breadth-first queue. size() is re-read on each pass, so
		// cells added during the loop are visited too.
		for(int k=0;k<same_path.size();k++){
			int[] c = same_path.get(k);
			int[][] near = {{c[0]-1,c[1]},{c[0]+1,c[1]},{c[0],c[1]-1},{c[0],c[1]+1}};
			for(int[] n : near){
				// A neighbour joins only if it is on the board, not yet marked, and the tapped
				// cell's colour. Marking it as it is added keeps it from being queued twice.
				if(n[0]>=0&&n[0]<rowcount&&n[1]>=0&&n[1]<columncount
						&&same[n[0]][n[1]]==0&&screen[n[0]][n[1]]==screen[i][j]){
					same[n[0]][n[1]] = 2;
					same_path.add(n);
				}
			}
		}
		return same_path.size();
	}

	public boolean isInSamed(int i,int j){
		return same[i][j] == 2;
	}

	// the k-th cell (from 0) of one clear; a group of n gives 5n²
	public int of_get_same_score(int k){
		return 10*k+5;
	}

	/**
	 * Numbers the marked cells 0, 1, 2… in row-major order. A group of 3 scores 5+15+25 = 45.
	 */
	public int getSameScore(){
		int n = 0;
		int score = 0;
		for(int i=0;i<rowcount;i++){
			for(int j=0;j<columncount;j++){
				if(same[i][j] == 2) score += of_get_same_score(n++);
			}
		}
		return score;
	}

	/**
	 * Walks each column upward and packs non-zero cells down to the next free slot, keeping their
	 * order. Cleared cells must already be 0. A column 1,0,2 from top to bottom becomes 0,1,2 with
	 * one move {0,j,1,j}.
	 */
	public void calculateClearDown(){
		downs = new ArrayList<int[]>();
		for(int j=0;j<columncount;j++){
			int to = rowcount-1;
			for(int i=rowcount-1;i>=0;i--){
				if(screen[i][j] == 0) continue;
				if(i != to){
					screen[to][j] = screen[i][j];
					screen[i][j] = 0;
					downs.add(new int[]{i,j,to,j});
				}
				to--;
			}
		}
	}

	/**
	 * A column is empty only if all its cells are 0. With columns A, empty, B, column B moves to
	 * index 1 and adds {i,2,i,1} to lefts for each of its cells.
	 */
	public void calculateClearLeft(){
		lefts = new ArrayList<int[]>();
		int to = 0;
		for(int j=0;j<columncount;j++){
			boolean empty = true;
			for(int i=0;i<rowcount;i++){
				if(screen[i][j] == 0) continue;
				empty = false;
				if(j != to){
					screen[i][to] = screen[i][j];
					screen[i][j] = 0;
					lefts.add(new int[]{i,j,i,to});
				}
			}
			if(!empty) to++;
		}
	}

	/**
	 * Checking only the right and lower neighbours covers every touching pair once. A board with
	 * no touching equal colours ends, and so does an empty board.
	 */
	public boolean isEnd(){
		for(int i=0;i<rowcount;i++){
			for(int j=0;j<columncount;j++){
				if(screen[i][j] == 0) continue;
				if(i+1<rowcount&&screen[i+1][j]==screen[i][j]) return false;
				if(j+1<columncount&&screen[i][j+1]==screen[i][j]) return false;
			}
		}
		return true;
	}

	public int getTargerScore(){
		return 1000+2000*(gamelevel-1);
	}

	public int getAwardScore(int surplus){
		// Bonus for cells left over: 0 left gives 2000, 5 give 1500, 9 give 380, and 10 or more
		// give nothing.
		if(surplus < 10) return 2000-20*surplus*surplus;
		return 0;
	}

	/**
	 * Best scores always; the game itself only while it goes on, so a lost game is not resumed.
	 */
	public void saveGameData(boolean over){
		PubFun3.of_save_maxscore(actMain, gamemodel, score_current);
		PubFun3.of_save_maxscore_today(actMain, gamemodel, score_current);
		// The prefix keeps each mode and model apart; mode 1, model 2 writes to game.1.2.board and
		// its siblings.
		String key = "game."+mode+"."+gamemodel+".";
		SharedPreferences.Editor editor = actMain.getSharedPreferences(PubFun3.CONFIG_NAME, Context.MODE_PRIVATE).edit();
		if(over){
			for(String k : new String[]{"board","rows","columns","level","score","target","pass","state"}){
				editor.remove(key+k);
			}
		}else{
			StringBuilder board = new StringBuilder();
			for(int[] row : screen){
				// The board is written row-major, one character per cell, which loadGame relies
				// on. A 7 by 7 board makes 49 characters.
				for(int c : row) board.append(c);
			}
			editor.putString(key+"board", board.toString());
			editor.putInt(key+"rows", rowcount);
			editor.putInt(key+"columns", columncount);
			editor.putInt(key+"level", gamelevel);
			editor.putInt(key+"score", score_current);
			editor.putInt(key+"target", score_target);
			editor.putBoolean(key+"pass", ibPassCurrentAim);
			editor.putInt(key+"state", gamestate);
		}
		editor.commit();
	}

	public boolean loadGame(){
		// no group is selected on a board that is (re)opened
		downtimes = 0;
		score_max = PubFun3.of_read_maxscore(actMain, gamemodel);
		score_max_today = PubFun3.of_read_maxscore_today(actMain, gamemodel);
		String key = "game."+mode+"."+gamemodel+".";
		SharedPreferences sp = actMain.getSharedPreferences(PubFun3.CONFIG_NAME, Context.MODE_PRIVATE);
		String board = sp.getString(key+"board", null);
		if(board == null){
			gamelevel = 1;
			score_current = 0;
			score_target = getTargerScore();
			return false;
		}
		// The sizes are restored before the board, so i*columncount+j matches how the board was
		// written. On 7 columns, cell (2,3) is character 17.
		rowcount = sp.getInt(key+"rows", rowcount);
		columncount = sp.getInt(key+"columns", columncount);
		screen = new int[rowcount][columncount];
		for(int i=0;i<rowcount;i++){
			for(int j=0;j<columncount;j++){
				screen[i][j] = board.charAt(i*columncount+j)-'0';
			}
		}
		gamelevel = sp.getInt(key+"level", 1);
		score_current = sp.getInt(key+"score", 0);
		score_target = sp.getInt(key+"target", 0);
		ibPassCurrentAim = sp.getBoolean(key+"pass", false);
		gamestate = sp.getInt(key+"state", 0);
		return true;
	}
}
