/*
 * Passes debug messages straight to the platform Log under the given tag.
 */
package com.cp.ok.main.log;

import android.util.Log;

public class MyLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
