// Stand-in for the WiEngine engine class ScaleTo (written from the game's calls).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleTo extends IntervalAction {
	// NaN: the scale the node has when the action is run
	private float from;
	private final float to;

	private ScaleTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float scale) {
		return new ScaleTo(duration, Float.NaN, scale);
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	@Override
	public void applyTo(Node node) {
		if (Float.isNaN(from)) from = node.getScale();
		if (!Float.isNaN(to)) node.setScale(to);
	}

	@Override
	public IntervalAction reverse() {
		return new ScaleTo(duration, to, from);
	}
}
