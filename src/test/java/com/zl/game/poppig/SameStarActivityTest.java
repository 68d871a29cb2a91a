/*
 * Checks the main menu end to end: the splash gives way to LayerStart with music and sound on, and
 * play opens the mode chooser. Share sends a chooser intent, exit and back finish the activity,
 * and pause and resume stop and restart the music.
 */
package com.zl.game.poppig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import org.junit.Test;

public class SameStarActivityTest extends GameTestBase {

	@Test
	public void startsThroughSplashToMainMenu() {
		// Built here rather than through start() so the splash can be seen before any idle.
		activity = Robolectric.buildActivity(SameStarActivity.class).setup().get();
		assertTrue(top() instanceof PubLayerSplash);
		idle(2.1);
		assertTrue(top() instanceof LayerStart);
		assertTrue(PubSoundPool.ib_music && PubSoundPool.ib_sound);
	}

	@Test
	public void playOpensModeChooserAndBackReturns() {
		start();
		tap(240, 475);
		assertTrue(selectPlayed());
		assertTrue(top() instanceof LayerStart);
		idle(0.3);
		assertTrue(top() instanceof LayerSelect);
		back();
		assertTrue(top() instanceof LayerStart);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void shareSendsTheGame() {
		start();
		tap(240, 305);
		idle(0.3);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(com.zl.game.popgemstone.R.string.app_name)));
	}

	@Test
	public void exitButtonAndBackKeyFinish() {
		start();
		tap(240, 135);
		// The exit tap finishes only after the 0.3 s idle.
		assertFalse(activity.isFinishing());
		idle(0.3);
		assertTrue(activity.isFinishing());
		// start() replaces activity with a new one, so back acts on that one.
		start();
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseStopsMusicAndResumeBringsItBack() {
		// Gives every media source a 1000 ms duration and no preparation delay so the shadow
		// player can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<SameStarActivity> c = Robolectric.buildActivity(SameStarActivity.class).setup();
		idle(2.1);
		MediaPlayer first = PubSoundPool.mp;
		assertTrue(first.isPlaying());
		c.pause();
		assertFalse(first.isPlaying());
		c.resume();
		assertTrue(PubSoundPool.mp.isPlaying());
		// first is released (END) and cannot play, so the playing PubSoundPool.mp must be a new
		// player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}
}
