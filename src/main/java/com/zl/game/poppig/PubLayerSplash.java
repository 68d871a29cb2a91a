/*
 * Shows the splash picture full screen. After two seconds it calls the activity's ts_openMainLayer
 * by name through a TargetSelector, so that method's name and float signature must match the
 * string.
 */
package com.zl.game.poppig;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

/**
 * The splash picture; after a short delay the activity opens the main menu.
 */
public class PubLayerSplash extends PubLayer {

	public PubLayerSplash(SameStarActivity act) {
		WYSize s = Director.getInstance().getWindowSize();
		of_create_label_sprite(WYRect.make(0, 0, s.width, s.height), PubTextureManager.background_splash, 0);
		scheduleOnce(new TargetSelector(act, "ts_openMainLayer(float)", new Object[] { 0 }), 2f);
	}
}
