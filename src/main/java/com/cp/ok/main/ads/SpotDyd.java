/*
 * One shared spot-ad handle whose show opens the AppConnect pop-up ad through MyAdManager.
 */
package com.cp.ok.main.ads;

import android.content.Context;

public class SpotDyd {
	private static SpotDyd spot = new SpotDyd();

	public static SpotDyd getSpots(Context ctx) {
		return spot;
	}

	public void show(Context ctx) {
		MyAdManager.getManager().showPopAd(ctx, true);
	}
}
