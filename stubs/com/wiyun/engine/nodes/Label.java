// Stand-in for the WiEngine engine class Label (written from the game's calls).
package com.wiyun.engine.nodes;

public class Label extends Node {
	private String text;
	private final float fontSize;
	private final int style;

	private Label(String text, float fontSize, int style) {
		this.text = text;
		this.fontSize = fontSize;
		this.style = style;
	}

	public static Label make(String text, float fontSize) {
		return new Label(text, fontSize, 0);
	}

	public static Label make(String text, float fontSize, int style) {
		return new Label(text, fontSize, style);
	}

	/**
	 * Only stores the string here; a WiEngine label also redraws it.
	 */
	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
