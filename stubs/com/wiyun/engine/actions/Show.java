// Stand-in for the WiEngine engine class Show (written from the game's calls).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Show extends FiniteTimeAction {
	private Show() {
		super(0);
	}

	public static Show make() {
		return new Show();
	}

	@Override
	public void applyTo(Node node) {
		node.setVisible(true);
	}
}
