/*
 * Thin wrapper that forwards an activity's resume and pause to MobclickAgent.
 */
package com.cp.ok.main.agent;

import android.app.Activity;

import com.mobclick.android.MobclickAgent;

public class Agent {
	public void onResume(Activity act) {
		MobclickAgent.onResume(act);
	}

	public void onPause(Activity act) {
		MobclickAgent.onPause(act);
	}
}
