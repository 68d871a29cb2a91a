/*
 * Keeps a point balance under key gold, which reads 0 when nothing is stored, and spends it
 * through a success-or-fail listener. It also takes the unit name from a string resource and opens
 * the AppConnect offer list with WapView as its ad view.
 */
package com.cp.ok.main.mylist;

import android.content.Context;
import android.content.SharedPreferences;

import cn.x.ly.AppConnect;

import com.cp.ok.main.cust.WapView;
import com.cp.ok.main.util.Utils;

/** 应用自己的金币，存于 "gold" 配置文件 */
public class Gold {
	private static final String FILE_NAME = "gold";
	private static Gold gold = new Gold();

	public static interface GoldListener {
		void success(int currentPoint);
		void fail();
	}

	public static Gold getInstance() {
		return gold;
	}

	public int getGold(Context ctx) {
		return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt("gold", 0);
	}

	public void spendGold(Context ctx, int n, GoldListener listener) {
		SharedPreferences sp = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		int left = sp.getInt("gold", 0) - n;
		// A spend that would go below zero changes nothing. From 9, spending 9 succeeds with 0
		// left, and spending 1 more then fails.
		if (left < 0) {
			listener.fail();
		} else {
			sp.edit().putInt("gold", left).commit();
			listener.success(left);
		}
	}

	public String getPropName(Context ctx) {
		return ctx.getString(Utils.getStringId(ctx, "str_point_unit"));
	}

	public void loadOffer(Context ctx) {
		AppConnect.getInstance(ctx).setAdViewClassName(WapView.class.getName());
		AppConnect.getInstance(ctx).showAppOffers(ctx);
	}
}
