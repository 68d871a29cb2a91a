/*
 * Bridges the Analytic offer SDK to the handler protocol. The SDK is set up once per instance,
 * when a context arrives, with a key from Security and the channel from Configure. Reads and
 * spends are asynchronous, and each SDK listener posts a what 1, what 2 or what 0 message. The
 * currency name learned from a read is reused for later spend messages.
 */
package com.cp.ok.main.list;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cp.ok.main.ads.Security;
import com.cp.ok.main.cust.DianPActivity;
import com.cp.ok.main.cust.DianPService;
import com.cp.ok.main.log.MyLog;
import com.cp.ok.main.util.Configure;
import com.google.android.apps.gamework.Analytic;
import com.google.android.apps.gamework.GetTotalListener;
import com.google.android.apps.gamework.SpendListener;

/**
 * 电乐积分
 */
public class OfferChannel_dianle implements IOfferChannel {
	private Context ctx;
	private Handler mHandler;
	private String propName;
	/**
	 * Guards init per instance only, so each new instance calls Analytic.init again.
	 */
	boolean init;
	@Override
	public void setContext(Context ctx) {
		this.ctx = ctx;
		init();
	}
	
	public OfferChannel_dianle(Context ctx) {
		this.ctx = ctx;
		init();
	}
	
	/**
	 * Skips init; setContext must be called before any points call.
	 */
	public OfferChannel_dianle() {
	}
	
	private void init() {
		if (!init) {
			// ctx is cast to Activity, so a non-Activity context throws ClassCastException here.
			Analytic.init((Activity) ctx, Security.getInstance().getDianjoyKey(),
					Configure.getChannel(ctx));
			init = true;
			Analytic.setCustomActivity(DianPActivity.class.getName());
			Analytic.setCustomService(DianPService.class.getName());			
		}
	}
	
	@Override
	public void setHandler(Handler mHander) {
		this.mHandler = mHander;
	}

	@Override
	public void getPoints_handler() {
		Analytic.getTotal(new GetTotalListener() {
			@Override
			public void getTotalSuccessed(String propName, long total) {
				// Stored so that later spend results carry the same name; a spend before any
				// successful read sends null.
				OfferChannel_dianle.this.propName = propName;
				MyLog.d(TAG, total + " " + propName);
				// The long total is cast to int, so values outside int range wrap.
				Message msg = mHandler.obtainMessage(1, 2, (int) total, propName);
				mHandler.sendMessage(msg); 
			}

			@Override
			public void getTotalFailed(String message) {
				MyLog.d(TAG, "");
				mHandler.sendEmptyMessage(0);
			}
		});
	}

	@Override
	public void spendOffer_handler(int points) {
		Analytic.spend(points, new SpendListener() {
			@Override
			public void spendSuccess(long lastPoints) {
				MyLog.d(TAG, ""+lastPoints);
				Message msg = mHandler.obtainMessage(2, 2, (int) lastPoints, propName);
				mHandler.sendMessage(msg);
			}

			@Override
			public void spendFailed(String message) {
				// A null or blank failure message is reported as a spend result with 1 as the
				// point value; any other message goes to the what 0 fail path.
				if (message==null || "".equalsIgnoreCase(message.trim())) {
					Message msg = mHandler.obtainMessage(2, 2, 1, propName);
					mHandler.sendMessage(msg);
				} else {
					mHandler.sendEmptyMessage(0);
				}
			}
		});
	}

	@Override
	public void loadOffer() {
		// Shows the offer list through Analytic.show(); no result message is posted.
		Analytic.show();
	}

	@Override
	public String getPropName() {
		return propName;
	}

	@Override
	public void destroy(Context ctx) {
	}
}
