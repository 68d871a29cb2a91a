// Stand-in for the WiEngine engine class FadeIn (written from the game's calls).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class FadeIn extends IntervalAction {
	private FadeIn(float duration) {
		super(duration);
	}

	public static FadeIn make(float duration) {
		return new FadeIn(duration);
	}

	@Override
	public void applyTo(Node node) {
		// Sets full opacity at once; WiEngine's FadeIn raises it over the duration.
		node.setAlpha(255);
	}
}
