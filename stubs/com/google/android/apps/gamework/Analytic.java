// Stand-in for the points SDK: balance in local preferences, offers in the app's custom activity.
package com.google.android.apps.gamework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class Analytic {
	/** Points account: long "total", string "name". */
	public static final String FILE_NAME = "analytic";
	private static Activity act;
	private static String key, channel, customActivity, customService;

	public static void init(Activity a, String k, String ch) {
		act = a;
		key = k;
		channel = ch;
	}

	public static void setCustomActivity(String name) {
		customActivity = name;
	}

	public static void setCustomService(String name) {
		customService = name;
	}

	private static SharedPreferences sp() {
		return act.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static void getTotal(GetTotalListener l) {
		if (act == null) {
			l.getTotalFailed("not initialized");
		} else {
			l.getTotalSuccessed(sp().getString("name", ""), sp().getLong("total", 0));
		}
	}

	public static void spend(int n, SpendListener l) {
		long left = sp().getLong("total", 0) - n;
		if (left < 0) {
			l.spendFailed("not enough points");
		} else {
			sp().edit().putLong("total", left).commit();
			l.spendSuccess(left);
		}
	}

	/** Opens the offers in the custom activity, with the custom download service running. */
	public static void show() {
		act.startService(new Intent().setClassName(act, customService));
		act.startActivity(new Intent().setClassName(act, customActivity).putExtra("key", key)
				.putExtra("channel", channel));
	}
}
