/*
 * Reports points kept by the Gold singleton. Reading posts a message at once, while spending waits
 * for Gold's listener before posting. The context must be set before any call, and the handler
 * before any result is sent.
 */
package com.cp.ok.main.list;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cp.ok.main.mylist.Gold;

public class OfferChannel_MyOffer implements IOfferChannel {
	private Context ctx;
	private Handler mHandler;
	private String propName;
	/** 1 = 获取金币；2 = 消费金币 */
	int flag = 1;
	boolean init;
	@Override
	public void setContext(Context ctx) {
		this.ctx = ctx;

	}
	
	public OfferChannel_MyOffer() {
	}
	
	public OfferChannel_MyOffer(Context ctx) {
		this.ctx = ctx;
	}
	
	@Override
	public void setHandler(Handler mHander) {
		this.mHandler = mHander;
	}

	@Override
	public void getPoints_handler() {
		flag = 1;
		// propName is only fetched here, so a spend result sent before any read carries a null
		// name.
		propName = Gold.getInstance().getPropName(ctx);
		int point = Gold.getInstance().getGold(ctx);
		// what is 1; arg1 7 is ignored by PointTols, which reads only arg2 as the total and obj as
		// the name.
		Message msg = mHandler.obtainMessage(flag, 7, point, propName);
		mHandler.sendMessage(msg); 
	}

	@Override
	public void spendOffer_handler(int points) {
		flag = 2;
		Gold.getInstance().spendGold(ctx, points, new Gold.GoldListener() {
			@Override
			public void success(int currentPoint) {
				// flag is read when the callback runs, so a read started in the meantime makes
				// this go out as what 1; PointTols treats 1 and 2 alike.
				Message msg = mHandler.obtainMessage(flag, 7, currentPoint, propName);
				mHandler.sendMessage(msg);
			}
			@Override
			public void fail() {
				// what 0 is turned into listener.fail("") by PointTols.
				mHandler.sendEmptyMessage(0);
			}
		});
	}

	@Override
	public void loadOffer() {
		Gold.getInstance().loadOffer(ctx);
	}

	@Override
	public String getPropName() {
		return propName;
	}

	@Override
	public void destroy(Context ctx) {
	}
	
}
