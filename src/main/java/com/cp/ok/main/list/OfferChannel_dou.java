/*
 * Wraps WinsCredit as a points source. init builds the credit object once, names the wall with a
 * string resource and uses that same text as the currency name. Reads and spends are synchronous,
 * and each posts its message before returning. No call here posts a what 0 failure message.
 */
package com.cp.ok.main.list;

import a.b.WinsCredit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cp.ok.main.ads.Security;
import com.cp.ok.main.util.Utils;

/**
 * 多盟
 */
public class OfferChannel_dou implements IOfferChannel {
	private Context ctx;
	private Handler mHandler;
	private String propName;
	/**
	 * null means init has not run; init checks it so the credit object is built only once.
	 */
	WinsCredit credit;

	@Override
	public void setContext(Context ctx) {
		this.ctx = ctx;
		init();
	}
	
	public OfferChannel_dou(Context ctx) {
		this.ctx = ctx;
		init();
	}
	
	/**
	 * Leaves credit null, so setContext must run before any other call or they throw
	 * NullPointerException.
	 */
	public OfferChannel_dou() {
	}
	
	private void init() {
		if (credit == null) {
			credit = new WinsCredit(ctx, Security.getInstance().getDoumobKey());
			// The unit comes from the resource named str_point_unit, so propName is fixed here
			// instead of coming from the SDK.
			String unit = ctx.getString(Utils.getStringId(ctx, "str_point_unit"));
			propName = unit;
			credit.setWall(unit);
			credit.init();
		}
	}
	
	@Override
	public void setHandler(Handler mHander) {
		this.mHandler = mHander;
	}

	@Override
	public void getPoints_handler() {
		int count = credit.getTotalCredit();
		Message msg = mHandler.obtainMessage(1, 3, count, propName);
		mHandler.sendMessage(msg); 
	}
	
	@Override
	public void spendOffer_handler(int points) {
		// The total is read right after the deduction and posted as what 2.
		credit.minusCredit(points);
		int count = credit.getTotalCredit();
		Message msg = mHandler.obtainMessage(2, 3, count, propName);
		mHandler.sendMessage(msg); 
	}

	@Override
	public void loadOffer() {
		credit.getCreditList();
	}

	@Override
	public String getPropName() {
		return propName;
	}

	@Override
	public void destroy(Context ctx) {
		// Fails with NullPointerException if init never ran.
		credit.destroy();
	}
}
