/*
 * Works like SpotDyd: one shared instance whose show opens the AppConnect pop-up ad through
 * MyAdManager.
 */
package com.cp.ok.main.ads;

import android.content.Context;

public class SpotRr {
	private static SpotRr spot = new SpotRr();

	public static SpotRr getSpots(Context ctx) {
		return spot;
	}

	public void show(Context ctx) {
		MyAdManager.getManager().showPopAd(ctx, true);
	}
}
