/*
 * Checks both paths of TransparentActivity under Robolectric. With open_airpush unset, it is
 * finishing straight after setup. With it set to "1", it shows a dialog two seconds in and
 * finishes only once that dialog is cancelled.
 */
package com.cp.ok.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.cp.ok.main.mylist.TransparentActivity;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {
	@Test
	public void finishesAtOnceWhenSwitchedOff() {
		assertTrue(Robolectric.buildActivity(TransparentActivity.class).setup().get().isFinishing());
	}

	@Test
	public void showsPopAdAfterTwoSecondsAndFinishesOnCancel() {
		// Committed before the activity is built, so the value is in place when setup runs.
		RuntimeEnvironment.getApplication().getSharedPreferences("mobclick_online_config",
				Context.MODE_PRIVATE).edit().putString("open_airpush", "1").commit();
		TransparentActivity act = Robolectric.buildActivity(TransparentActivity.class).setup().get();
		// Two one-second steps of virtual time bracket the delay: no dialog at 1 s, a showing one
		// at 2 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertFalse(act.isFinishing());
		act.onWindowFocusChanged(false);
		ad.cancel();
		// Runs what the cancel left queued on the main looper before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(act.isFinishing());
	}
}
