// Stand-in for the WiEngine engine class FiniteTimeAction (written from the game's calls).
package com.wiyun.engine.actions;

public abstract class FiniteTimeAction extends Action {
	protected final float duration;

	protected FiniteTimeAction(float duration) {
		this.duration = duration;
	}
}
