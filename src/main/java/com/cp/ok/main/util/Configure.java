/*
 * Static lookups of run-time settings: the channel from manifest meta-data, two switches from
 * MobclickAgent's online config, and whether the active network is Wi-Fi or mobile. isGooglePlay
 * is fixed at false.
 */
package com.cp.ok.main.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mobclick.android.MobclickAgent;

public class Configure {
	/** 渠道：manifest 中 meta-data "channel" */
	public static String getChannel(Context ctx) {
		try {
			return ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("channel");
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package name yields an empty channel instead of an exception.
			return "";
		}
	}

	public static boolean isOpenAirpush(Context ctx) {
		// Only the exact string 1 turns a switch on; a missing or different value means off.
		return "1".equals(MobclickAgent.getConfigParams(ctx, "open_airpush"));
	}

	public static boolean isOpenSpritAd(Context ctx) {
		return "1".equals(MobclickAgent.getConfigParams(ctx, "open_sprit_ad"));
	}

	public static boolean isWifiOr3G(Context ctx) {
		NetworkInfo ni = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// No active network, a network that isn't connected, or any other connected type all give
		// false.
		return ni != null && ni.isConnected() && (ni.getType() == ConnectivityManager.TYPE_WIFI
				|| ni.getType() == ConnectivityManager.TYPE_MOBILE);
	}

	public static boolean isGooglePlay() {
		return false;
	}
}
