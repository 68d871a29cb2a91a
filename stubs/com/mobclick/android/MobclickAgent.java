// Stand-in for the analytics SDK (online parameters and event counts), kept in local preferences.
package com.mobclick.android;

import android.content.Context;
import android.content.SharedPreferences;

public class MobclickAgent {
	/** Online parameters, as the server would hand them out. */
	public static final String CONFIG_FILE = "mobclick_online_config";
	/** Counts of reported events and sessions. */
	private static final String LOG_FILE = "mobclick_log";

	public static String getConfigParams(Context ctx, String key) {
		return ctx.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void onEvent(Context ctx, String id) {
		count(ctx, "event_" + id);
	}

	public static void onResume(Context ctx) {
		count(ctx, "resume");
	}

	public static void onPause(Context ctx) {
		count(ctx, "pause");
	}

	private static void count(Context ctx, String key) {
		SharedPreferences sp = ctx.getSharedPreferences(LOG_FILE, Context.MODE_PRIVATE);
		sp.edit().putInt(key, sp.getInt(key, 0) + 1).commit();
	}
}
