// Stand-in for the WiEngine engine class Shake (written from the game's calls).
package com.wiyun.engine.actions;

/** Shaking ends where it began. */
public class Shake extends IntervalAction {
	private Shake(float duration) {
		super(duration);
	}

	/**
	 * The range is ignored here.
	 */
	public static Shake make(float duration, float range) {
		return new Shake(duration);
	}
}
