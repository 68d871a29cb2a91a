// Stand-in for the WiEngine engine class Dialog (written from the game's calls).
package com.wiyun.engine.dialog;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

/** Keeps its parts; show puts it on top of the running scene. */
public class Dialog extends Node {
	private Node background, title, content;
	private float[] padding;
	// per button: sprite, label, selector
	private final List<Object[]> buttons = new ArrayList<>();
	private DialogPopupTransition transition;
	private int backKeyButton = -1;

	public static Dialog make() {
		return new Dialog();
	}

	public Dialog setBackground(Node bg) {
		background = bg;
		return this;
	}

	public Dialog setBackgroundPadding(float left, float top, float right, float bottom) {
		padding = new float[] { left, top, right, bottom };
		return this;
	}

	public Dialog setTitle(Node title) {
		this.title = title;
		return this;
	}

	public Dialog setContent(Node content) {
		this.content = content;
		return this;
	}

	public Dialog addTwoColumnsButton(Node sprite1, Node label1, TargetSelector ts1, Node sprite2, Node label2,
			TargetSelector ts2) {
		buttons.add(new Object[] { sprite1, label1, ts1 });
		buttons.add(new Object[] { sprite2, label2, ts2 });
		return this;
	}

	public Dialog setTransition(DialogPopupTransition t) {
		transition = t;
		return this;
	}

	public Dialog setBackKeyEquivalentButtonIndex(int index) {
		backKeyButton = index;
		return this;
	}

	/**
	 * The flag and transition are ignored here, unlike WiEngine, which animates the popup.
	 */
	public void show(boolean withTransition) {
		Director.getInstance().getRunningScene().addChild(this, Integer.MAX_VALUE);
	}
}
