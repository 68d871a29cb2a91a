/*
 * Prepares the pop-up ad. It first registers AppConnect with the appwall key and the manifest
 * channel, then initializes the pop-up for act.
 */
package com.cp.ok.main.ads;

import android.app.Activity;

import cn.x.ly.AppConnect;

import com.cp.ok.main.util.Configure;

public class Spots {
	public static void getSpots(Activity act) {
		AppConnect.getInstance(Security.getInstance().getAppwallKey(), Configure.getChannel(act), act);
		AppConnect.getInstance(act).initPopAd(act);
	}
}
