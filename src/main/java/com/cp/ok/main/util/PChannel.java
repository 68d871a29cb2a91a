/*
 * The point sources that OfferChannelFactory chooses between; XAPS is also the factory's default.
 */
package com.cp.ok.main.util;

/** 积分渠道 */
public enum PChannel {
	XAPS, DOU, DIANLE, MYOFFER
}
