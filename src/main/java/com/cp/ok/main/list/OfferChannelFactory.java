/*
 * Builds the IOfferChannel for a PChannel and sets its context before returning it. XAPS, and any
 * value without its own case, gets OfferChannel_xaps.
 */
package com.cp.ok.main.list;

import android.content.Context;

import com.cp.ok.main.util.PChannel;

public class OfferChannelFactory {
	public static IOfferChannel make(Context ctx, PChannel channel, Object... obj) {
		IOfferChannel ic;
		switch (channel) {
		case DOU:
			ic = new OfferChannel_dou();
			break;
		case DIANLE:
			ic = new OfferChannel_dianle();
			break;
		case MYOFFER:
			ic = new OfferChannel_MyOffer();
			break;
		default:
			ic = new OfferChannel_xaps();
		}
		ic.setContext(ctx);
		return ic;
	}
}
