// Stand-in for the WiEngine engine class Hide (written from the game's calls).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Hide extends FiniteTimeAction {
	private Hide() {
		super(0);
	}

	public static Hide make() {
		return new Hide();
	}

	@Override
	public void applyTo(Node node) {
		node.setVisible(false);
	}
}
