/*
 * Connects the AppConnect SDK to the handler protocol. This object is also the SDK's points
 * callback, so read and spend results both arrive in getUpdatePoints. flag records which request
 * was last made, and that decides the message code. init runs once per instance and sets up the
 * pop ad.
 */
package com.cp.ok.main.list;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.x.ly.AppConnect;
import cn.x.ly.UpdatePointsNotifier;

import com.cp.ok.main.ads.Security;
import com.cp.ok.main.cust.WapView;
import com.cp.ok.main.log.MyLog;
import com.cp.ok.main.util.Configure;

public class OfferChannel_xaps implements IOfferChannel, UpdatePointsNotifier {
	private Context ctx;
	private Handler mHandler;
	private String propName;
	/** 1 = 获取积分；2 = 消费积分 */
	int flag = 1;
	boolean init;
	@Override
	public void setContext(Context ctx) {
		this.ctx = ctx;
		init();
	}
	
	public OfferChannel_xaps() {
	}
	
	public OfferChannel_xaps(Context ctx) {
		this.ctx = ctx;
		init();
	}
	
	private void init() {
		if (!init) {
			MyLog.d(TAG,
					">>>>>>>>>>>>>>>MyAdManager.APPWALL_ID:"
							+ Security.getInstance().getAppwallKey());
			// The three-argument getInstance, with key, channel and context, runs before the
			// one-argument calls that set the ad view class, transparency and pop ad.
			AppConnect.getInstance(Security.getInstance().getAppwallKey(),
					Configure.getChannel(ctx), ctx);
			AppConnect.getInstance(ctx).setAdViewClassName(WapView.class.getName());
			AppConnect.getInstance(ctx).setWebViewTransparent(true);
			AppConnect.getInstance(ctx).initPopAd(ctx);
			init = true;
		}
	}
	
	@Override
	public void setHandler(Handler mHander) {
		this.mHandler = mHander;
	}

	@Override
	public void getPoints_handler() {
		AppConnect.getInstance(ctx).getPoints(this);
		// flag is set after the request, so the callback reports what 1 only if it runs after this
		// line.
		flag = 1;
	}
	
	@Override
	public void spendOffer_handler(int points) {
		flag = 2;
		AppConnect.getInstance(ctx).spendPoints(points, this);
	}

	@Override
	public void loadOffer() {
		AppConnect.getInstance(ctx).showAppOffers(ctx);
	}

	@Override
	public String getPropName() {
		return propName;
	}

	/**
	 * getPoints、spendPoints 的回调，传入当前积分值。
	 */
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		this.propName = currencyName;
		MyLog.d(TAG, pointTotal + " " + currencyName);
		// what is the last flag, arg1 0 is ignored by PointTols, arg2 carries the total.
		Message msg = mHandler.obtainMessage(flag, 0, pointTotal, this.propName);
		mHandler.sendMessage(msg); 
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		// Both read and spend failures post what 0.
		mHandler.sendEmptyMessage(0);
	}
	@Override
	public void destroy(Context ctx) {
		// Uses the context passed in, not the stored one.
		AppConnect.getInstance(ctx).finalize();
	}

}
