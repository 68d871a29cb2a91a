// Stand-in for the WiEngine engine class BitmapFont (written from the game's calls).
package com.wiyun.engine.utils;

public class BitmapFont {
	private final int resId, type;

	private BitmapFont(int resId, int type) {
		this.resId = resId;
		this.type = type;
	}

	public static BitmapFont loadFont(int resId, int type) {
		return new BitmapFont(resId, type);
	}
}
