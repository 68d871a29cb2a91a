/*
 * One shared instance, made when the class loads, that shows the AppConnect pop-up ad, opens the
 * market details page of a package through an ACTION_VIEW intent, and finalizes the AppConnect
 * instance tied to a context.
 */
package com.cp.ok.main.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.x.ly.AppConnect;

public class MyAdManager {
	private static MyAdManager manager = new MyAdManager();

	public static MyAdManager getManager() {
		return manager;
	}

	public void showPopAd(Context ctx, boolean flag) {
		AppConnect.getInstance(ctx).showPopAd(ctx);
	}

	/** 打开 pkg 的市场页 */
	public void toPlay(Context ctx, String pkg) {
		ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
	}

	public void destory(Context ctx) {
		AppConnect.getInstance(ctx).finalize();
	}
}
