// Stand-in for the WiEngine engine class JumpBy (written from the game's calls).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** The jumps end (x, y) away from the start. */
public class JumpBy extends IntervalAction {
	private final float x, y;

	private JumpBy(float duration, float x, float y) {
		super(duration);
		this.x = x;
		this.y = y;
	}

	/**
	 * Height and jumps are ignored; WiEngine animates the arcs.
	 */
	public static JumpBy make(float duration, float x, float y, float height, int jumps) {
		return new JumpBy(duration, x, y);
	}

	@Override
	public void applyTo(Node node) {
		node.setPosition(node.getPositionX() + x, node.getPositionY() + y);
	}
}
