/*
 * Tests at run time whether an optional class is present by name, and looks up string resource ids
 * by name in the app's own package.
 */
package com.cp.ok.main.util;

import android.content.Context;

public class Utils {
	/** 可选广告 SDK 的类名，本项目未带 */
	public static final String C_OFFER_XAPS2 = "cn.x.ly2.AppConnect";
	public static final String C_SPOT_DYD = "cn.dyd.spot.SpotManager";
	public static final String C_BANNER_ADER = "cn.ader.banner.AderBanner";

	public static boolean cClass(String name) {
		try {
			Class.forName(name);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static int getStringId(Context ctx, String name) {
		// getIdentifier returns 0 when no string of that name exists.
		return ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
	}
}
