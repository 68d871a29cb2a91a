/*
 * A singleton facade: init builds a channel through OfferChannelFactory and gives it the shared
 * handler. getPoint and speedPoint store the caller's listener and start the channel request.
 * Channel messages are then mapped to listener calls on the handler's thread. init must run before
 * any other call except destroy.
 */
package com.cp.ok.main.list;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cp.ok.main.util.PChannel;

public class PointTols {
	/**
	 * Created eagerly when the class loads, so the null branch in getInstance only matters if this
	 * field is cleared.
	 */
	private static PointTols tools = new PointTols();
	private IOfferChannel ic;
	/**
	 * One listener is held at a time; a second request before the first result sends both results
	 * to the newer listener.
	 */
	private PointListener listener;
	public static interface PointListener {
		public void success(String propName, int point);
		public void fail(String msg);
		public void toCustomPlugin();
	}
	
	private PointTols() {
	}
	
	public static PointTols getInstance() {
		if (tools == null) {
			tools = new PointTols();
		}
		return tools;
	}
	
	public void init(Context ctx, PChannel label, Object... obj) {
		ic = OfferChannelFactory.make(ctx, label, obj);
		ic.setHandler(mHander);
	}
	
	// what: 0 = 失败；1 = 获取积分；2 = 消费积分；3 = 转自定义插件
	Handler mHander = new Handler() {
		// The no-argument Handler binds to the Looper of the thread that loaded this class.
		@Override
		public void handleMessage(Message msg) {
			// A missing listener or a non-String obj throws here; the exception is caught and
			// printed.
			try {
				if (msg.what == 0) {
					listener.fail("");
				} else if (msg.what == 1) {
					// arg2 holds the total; arg1, the channel code, is not read.
					int point = msg.arg2;
					listener.success((String) msg.obj, point);
				} else if (msg.what == 2) {
					int point = msg.arg2;
					listener.success((String) msg.obj, point);
				} else if (msg.what == 3) {
					listener.toCustomPlugin();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Throws NullPointerException if init has not run.
	 */
	public void getPoint(PointListener listener) {
		this.listener = listener;
		ic.getPoints_handler();
	}
	public void speedPoint(PointListener listener, int points) {
		this.listener = listener;
		ic.spendOffer_handler(points);
	}
	public void loadOffer() {
		ic.loadOffer();
	}
	/**
	 * Any failure while destroying the channel is swallowed.
	 */
	public void destroy(Context ctx) {
		try {
			if (ic != null) {
				ic.destroy(ctx);
			}
		} catch (Exception e) {
		}
	}
}
