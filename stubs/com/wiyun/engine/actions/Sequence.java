// Stand-in for the WiEngine engine class Sequence (written from the game's calls).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** Its parts in order; null parts are skipped. */
public class Sequence extends IntervalAction {
	private final FiniteTimeAction[] actions;

	private Sequence(float duration, FiniteTimeAction[] actions) {
		super(duration);
		this.actions = actions;
	}

	public static Sequence make(FiniteTimeAction... actions) {
		float d = 0;
		for (FiniteTimeAction a : actions) if (a != null) d += a.duration;
		return new Sequence(d, actions);
	}

	@Override
	public void applyTo(Node node) {
		for (FiniteTimeAction a : actions) if (a != null) a.applyTo(node);
	}
}
