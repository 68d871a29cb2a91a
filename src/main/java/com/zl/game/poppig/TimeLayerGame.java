/*
 * Adds a countdown to LayerGame's board. A self-rescheduling one-second tick lowers time_left and
 * shrinks the bar. At zero it plays the time sound, blocks touches and calls ts_fail two seconds
 * later. Pausing, leaving and every clock start bump ii_clock, which strands any tick already
 * scheduled. A new level refills the clock.
 */
package com.zl.game.poppig;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.zl.game.popgemstone.R;

/**
 * Timer mode: the stage game with a clock. Each board has TIME_PER_BOARD seconds, counted down
 * once a second and shown as the yellow bar in rJindu. Running out of time loses the game.
 */
public class TimeLayerGame extends LayerGame {
	static final int TIME_PER_BOARD = 60;

	// Set by PubFaceService.layerGameInitRect while LayerGame's constructor runs, so they take no
	// initialisers here.
	WYRect rJindu, rPause, rHome;
	float boxlength1;

	Sprite sJindu, sPause;
	int time_left;
	boolean ib_paused;
	// A tick only counts while it carries the current clock number; pausing or leaving starts a new one.
	int ii_clock;

	public TimeLayerGame(GameStateManager gm) {
		super(gm);
		exit_msg_id = R.string.time_msg_exit_current_game;
		// The black bar stays full width underneath. The yellow one is anchored at its left edge,
		// so narrowing it empties the bar from the right.
		of_create_label_sprite(rJindu, PubTextureManager.seekbar_black, 1);
		sJindu = of_create_label_sprite(rJindu, PubTextureManager.seekbar_yellow, 2);
		sJindu.setAnchor(0, 0.5F);
		sJindu.setPosition(rJindu.minX(), rJindu.midY());
		sPause = of_create_label_sprite(rPause, PubTextureManager.pause, 4);
		time_left = TIME_PER_BOARD;
		of_show_time();
		of_start_clock();
	}

	@Override
	void of_init_face() {
		PubFaceService.layerGameInitRect(this);
		rButtonHome = rHome;
	}

	void of_start_clock() {
		// Incrementing first makes ticks from an earlier start mismatch and stop.
		ii_clock++;
		scheduleOnce(new TargetSelector(this, "ts_tick(float,int)", new Object[] { 0, ii_clock }), 1);
	}

	/**
	 * The clock stands still while a finished board is being cleared.
	 */
	public void ts_tick(float dt, int clock) {
		if (clock != ii_clock) return;
		// A gamestate other than 1 also holds the clock. The tick still reschedules, so counting
		// resumes once the state returns to 1.
		if (!isCurrentEnd && g.gamestate == 1) {
			time_left--;
			of_show_time();
			if (time_left <= 0) {
				of_time_out();
				// No further tick is scheduled, so the clock stops for good.
				return;
			}
		}
		scheduleOnce(new TargetSelector(this, "ts_tick(float,int)", new Object[] { 0, clock }), 1);
	}

	void of_show_time() {
		// At 45 of 60 seconds, the bar is three quarters wide.
		sJindu.setContentSize(rJindu.size.width * time_left / TIME_PER_BOARD, rJindu.size.height);
	}

	void of_time_out() {
		PubSoundPool.playAction(PubSoundPool.sound_time);
		isCurrentEnd = true;
		setTouchEnabled(false);
		playEffect(12, 1);
		scheduleOnce(new TargetSelector(this, "ts_fail(float)", new Object[] { 0 }), 2F);
	}

	public void of_pause(boolean pause) {
		ib_paused = pause;
		sPause.setTexture(pause ? PubTextureManager.play : PubTextureManager.pause);
		// Pausing only strands the pending tick; after resuming, the next tick comes one full
		// second later.
		if (pause) ii_clock++;
		else of_start_clock();
	}

	@Override
	public void ts_beginNextLevel(float t) {
		super.ts_beginNextLevel(t);
		time_left = TIME_PER_BOARD;
		of_show_time();
	}

	@Override
	public void of_exit() {
		// The clock stops before LayerGame leaves, so no tick runs on the departed layer.
		ii_clock++;
		super.of_exit();
	}

	/**
	 * The pause button works at any time; while paused the board and the other buttons take no taps.
	 */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint w = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (rPause.containsPoint(w)) {
			of_pause(!ib_paused);
			return true;
		}
		// While paused, returning true swallows every touch except the pause button.
		return ib_paused || super.wyTouchesBegan(event);
	}
}
