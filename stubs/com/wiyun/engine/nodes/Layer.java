// Stand-in for the WiEngine engine class Layer (written from the game's calls).
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

/** Gets touches and keys from the Director while enabled; a handler answers true to consume. */
public class Layer extends Node {
	boolean touchEnabled, keyEnabled;

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public void setKeyEnabled(boolean enabled) {
		keyEnabled = enabled;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyKeyDown(KeyEvent event) {
		return false;
	}
}
