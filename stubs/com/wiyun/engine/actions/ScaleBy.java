// Stand-in for the WiEngine engine class ScaleBy (written from the game's calls).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleBy extends IntervalAction {
	private final float by;

	private ScaleBy(float duration, float by) {
		super(duration);
		this.by = by;
	}

	public static ScaleBy make(float duration, float by) {
		return new ScaleBy(duration, by);
	}

	@Override
	public void applyTo(Node node) {
		node.setScale(node.getScaleX() * by, node.getScaleY() * by);
	}

	@Override
	public IntervalAction reverse() {
		return new ScaleBy(duration, 1 / by);
	}
}
