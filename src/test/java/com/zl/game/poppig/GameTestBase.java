/*
 * Harness shared by the poppig UI tests. Subclasses play through SameStarActivity with taps, back
 * keys and idle, then inspect the engine's running scene and the sounds the pool has played. Time
 * is virtual: idle advances the main looper's clock. The mdpi 480 × 800 dp screen makes one pixel
 * one game unit.
 */
package com.zl.game.poppig;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.zl.game.popgemstone.R;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the game at the design size and plays it as a player does: taps on the engine's view and keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameTestBase {
	SameStarActivity activity;

	/** Launches the activity and waits through the splash to the main menu. */
	SameStarActivity start() {
		activity = Robolectric.buildActivity(SameStarActivity.class).setup().get();
		idle(2.1);
		return activity;
	}

	/** From the main menu through play and stage mode to the level buttons (LayerMain). */
	void toLevels() {
		start();
		// (240, 475) is the play button and (243, 224) the stage-mode button; each scene change
		// needs the 0.3 s idle after it.
		tap(240, 475);
		idle(0.3);
		tap(243, 224);
		idle(0.3);
	}

	static void idle(double seconds) {
		// Seconds become whole milliseconds (0.3 becomes 300), and every task due in that span
		// runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** A press and release at (x, y) in game coordinates (origin at the bottom left of 480 x 800). */
	void tap(float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Android's y grows downward, so game y is flipped against the 800 height: y 475 becomes
		// 325.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 800 - y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 800 - y, 0));
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The first layer of the running scene. */
	static Node top() {
		return Director.getInstance().getRunningScene().getChildren().get(0);
	}

	static boolean played(int rawId) {
		return shadowOf(PubSoundPool.spool).wasResourcePlayed(rawId);
	}

	static boolean selectPlayed() {
		return played(R.raw.sound_select);
	}
}
