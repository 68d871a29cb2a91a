// Stand-in for the WiEngine engine class IntervalAction (written from the game's calls).
package com.wiyun.engine.actions;

public abstract class IntervalAction extends FiniteTimeAction {
	protected IntervalAction(float duration) {
		super(duration);
	}

	/** The inverse action; only the actions the game reverses have one. */
	public IntervalAction reverse() {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " has no reverse here");
	}
}
