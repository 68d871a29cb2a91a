/*
 * Defines a points source that callers set up with a context and handler, then ask to load offers,
 * read points or spend points; results come back as handler messages.
 */
package com.cp.ok.main.list;

import android.content.Context;
import android.os.Handler;

public interface IOfferChannel {
	public static final String TAG = IOfferChannel.class.getName();
	void setContext(Context ctx);

	void setHandler(Handler mHander);

	void getPoints_handler();
	
	void spendOffer_handler(int points);
	
	void loadOffer();
	
	String getPropName();
	
	void destroy(Context ctx);
}
