/*
 * Robolectric tests of PointTols, one for each PChannel. Each test seeds the preference file its
 * point source reads and inits the shared PointTols. It then checks the balance reported,
 * spending, the screen loadOffer opens, and destroy. The listener records its last result in last
 * as propName:point, fail or plugin.
 */
package com.cp.ok.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.cp.ok.main.cust.DianPActivity;
import com.cp.ok.main.cust.WapView;
import com.cp.ok.main.list.PointTols;
import com.cp.ok.main.util.PChannel;

@RunWith(RobolectricTestRunner.class)
public class PointTolsTest {
	/**
	 * A real activity built and set up by Robolectric, so its preferences and started intents can
	 * be inspected.
	 */
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
	private final PointTols tools = PointTols.getInstance();
	private String last;
	private final PointTols.PointListener listener = new PointTols.PointListener() {
		public void success(String propName, int point) { last = propName + ":" + point; }
		public void fail(String msg) { last = "fail"; }
		public void toCustomPlugin() { last = "plugin"; }
	};

	private SharedPreferences.Editor seed(String file) {
		return act.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
	}

	private String get() {
		tools.getPoint(listener);
		// Runs whatever the call posted to the main looper, so a callback delivered that way has
		// set last before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return last;
	}

	private String spend(int n) {
		tools.speedPoint(listener, n);
		shadowOf(Looper.getMainLooper()).idle();
		return last;
	}

	private String opened() {
		// Takes the next intent the activity started, so it must follow loadOffer, and it consumes
		// that intent.
		return shadowOf(act).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void appWallPoints() {
		seed("app_connect").putInt("points", 50).putString("currency", "coins").commit();
		tools.init(act, PChannel.XAPS);
		assertEquals("coins:50", get());
		assertEquals("coins:30", spend(20));
		// A failed spend reports fail and leaves the balance at 30, as the next get shows.
		assertEquals("fail", spend(31));
		assertEquals("coins:30", get());
		tools.loadOffer();
		assertEquals(WapView.class.getName(), opened());
		tools.destroy(act);
	}

	@Test
	public void creditWallKeepsShortBalance() {
		seed("wins_credit").putInt("credit", 40).commit();
		tools.init(act, PChannel.DOU);
		String unit = act.getString(com.zl.game.popgemstone.R.string.str_point_unit);
		assertEquals(unit + ":40", get());
		assertEquals(unit + ":25", spend(15));
		// For DOU, a spend above the balance reports the unchanged 25 instead of fail.
		assertEquals(unit + ":25", spend(26));
		tools.loadOffer();
		// This channel shows its offers in a dialog, which destroy dismisses.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		tools.destroy(act);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void dianlePoints() {
		// This source keeps its total as a long, not an int.
		seed("analytic").putLong("total", 60).putString("name", "gems").commit();
		tools.init(act, PChannel.DIANLE);
		assertEquals("gems:60", get());
		assertEquals("gems:50", spend(10));
		assertEquals("fail", spend(51));
		tools.loadOffer();
		assertEquals(DianPActivity.class.getName(), opened());
		tools.destroy(act);
	}

	@Test
	public void ownGold() {
		seed("gold").putInt("gold", 9).commit();
		tools.init(act, PChannel.MYOFFER);
		String unit = act.getString(com.zl.game.popgemstone.R.string.str_point_unit);
		assertEquals(unit + ":9", get());
		// Spending the exact balance is allowed and leaves 0.
		assertEquals(unit + ":0", spend(9));
		assertEquals("fail", spend(1));
		tools.loadOffer();
		assertEquals(WapView.class.getName(), opened());
		tools.destroy(act);
	}
}
