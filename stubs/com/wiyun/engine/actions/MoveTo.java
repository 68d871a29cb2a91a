// Stand-in for the WiEngine engine class MoveTo (written from the game's calls).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class MoveTo extends IntervalAction {
	private final float fromX, fromY, toX, toY;

	private MoveTo(float duration, float fromX, float fromY, float toX, float toY) {
		super(duration);
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}

	public static MoveTo make(float duration, float fromX, float fromY, float toX, float toY) {
		return new MoveTo(duration, fromX, fromY, toX, toY);
	}

	@Override
	public void applyTo(Node node) {
		// The from point is unused here; WiEngine starts the move there.
		node.setPosition(toX, toY);
	}

	@Override
	public IntervalAction reverse() {
		return new MoveTo(duration, toX, toY, fromX, fromY);
	}
}
