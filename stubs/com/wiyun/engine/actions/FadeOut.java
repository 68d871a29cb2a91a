// Stand-in for the WiEngine engine class FadeOut (written from the game's calls).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class FadeOut extends IntervalAction {
	private FadeOut(float duration) {
		super(duration);
	}

	public static FadeOut make(float duration) {
		return new FadeOut(duration);
	}

	@Override
	public void applyTo(Node node) {
		// Sets zero opacity at once; WiEngine's FadeOut lowers it over the duration.
		node.setAlpha(0);
	}
}
