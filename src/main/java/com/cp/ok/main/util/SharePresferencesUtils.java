/*
 * Reads and writes strings in the private share_data preferences. getStr falls back to an empty
 * string for a missing key, and put commits at once.
 */
package com.cp.ok.main.util;

import android.content.Context;

public class SharePresferencesUtils {
	private static final String FILE_NAME = "share_data";

	public static String getStr(Context ctx, String key) {
		return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void put(Context ctx, String key, String value) {
		ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
