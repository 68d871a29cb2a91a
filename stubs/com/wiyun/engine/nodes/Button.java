// Stand-in for the WiEngine engine class Button (written from the game's calls).
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYRect;

/** Holds its state nodes, texture rects and the target method named for a click. */
public class Button extends Node {
	private final Node[] states;
	private final Object target;
	private final String method;
	private WYRect[] rects;
	private float clickScale;

	private Button(Node[] states, Object target, String method) {
		this.states = states;
		this.target = target;
		this.method = method;
	}

	/**
	 * Clicks never reach target here; WiEngine calls the named method on tap.
	 */
	public static Button make(Node normal, Node selected, Node disabled, Node focused, Object target, String method) {
		return new Button(new Node[] { normal, selected, disabled, focused }, target, method);
	}

	public void setTextureRect(WYRect normal, WYRect selected, WYRect disabled, WYRect focused) {
		rects = new WYRect[] { normal, selected, disabled, focused };
	}

	public void setClickScale(float scale) {
		clickScale = scale;
	}
}
