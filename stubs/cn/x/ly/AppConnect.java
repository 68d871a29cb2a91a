// Stand-in for the app wall SDK: points balance in local preferences, offers view, pop ad dialog.
package cn.x.ly;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class AppConnect {
	/** Points account: int "points", string "currency". */
	public static final String FILE_NAME = "app_connect";
	private static AppConnect instance;
	private Context ctx;
	private String key, channel, adViewClassName;
	private boolean transparent;
	private Dialog popAd;
	private Context popCtx;

	public static AppConnect getInstance(Context ctx) {
		if (instance == null) {
			instance = new AppConnect();
		}
		instance.ctx = ctx;
		return instance;
	}

	public static AppConnect getInstance(String key, String channel, Context ctx) {
		getInstance(ctx).key = key;
		instance.channel = channel;
		return instance;
	}

	private SharedPreferences sp() {
		return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Reads the balance from local preferences and calls back at once, on the caller's thread; the
	 * real SDK fetches the points from its server.
	 */
	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(sp().getString("currency", ""), sp().getInt("points", 0));
	}

	public void spendPoints(int n, UpdatePointsNotifier notifier) {
		int left = sp().getInt("points", 0) - n;
		if (left < 0) {
			notifier.getUpdatePointsFailed("not enough points");
		} else {
			sp().edit().putInt("points", left).commit();
			notifier.getUpdatePoints(sp().getString("currency", ""), left);
		}
	}

	/** Opens the offers list in the app's ad view activity. */
	public void showAppOffers(Context c) {
		c.startActivity(new Intent().setClassName(c, adViewClassName).putExtra("key", key)
				.putExtra("channel", channel).putExtra("transparent", transparent));
	}

	public void setAdViewClassName(String name) {
		adViewClassName = name;
	}

	public void setWebViewTransparent(boolean b) {
		transparent = b;
	}

	public void initPopAd(Context c) {
		popAd = new Dialog(c);
		popAd.setTitle("AD");
		popCtx = c;
	}

	public void showPopAd(Context c) {
		if (popCtx != c) {
			initPopAd(c);
		}
		popAd.show();
	}

	/** The pop ad while it shows, else null. */
	public Dialog getPopAdDialog() {
		return popAd != null && popAd.isShowing() ? popAd : null;
	}

	@Override
	public void finalize() {
		if (popAd != null) {
			popAd.dismiss();
		}
		if (instance == this) instance = null;
	}
}
