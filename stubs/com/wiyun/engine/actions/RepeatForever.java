// Stand-in for the WiEngine engine class RepeatForever (written from the game's calls).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** Applies its action once: the end state of each round. */
public class RepeatForever extends Action {
	private final IntervalAction action;

	private RepeatForever(IntervalAction action) {
		this.action = action;
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}

	@Override
	public void applyTo(Node node) {
		action.applyTo(node);
	}
}
