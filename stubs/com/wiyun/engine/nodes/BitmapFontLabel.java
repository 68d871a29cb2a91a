// Stand-in for the WiEngine engine class BitmapFontLabel (written from the game's calls).
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.BitmapFont;

public class BitmapFontLabel extends Node {
	private final BitmapFont font;
	private final String text;
	private float lineSpacing;

	private BitmapFontLabel(BitmapFont font, String text) {
		this.font = font;
		this.text = text;
	}

	/**
	 * Size stays zero here; WiEngine sizes it to text.
	 */
	public static BitmapFontLabel make(BitmapFont font, String text) {
		return new BitmapFontLabel(font, text);
	}

	public void setLineSpacing(float spacing) {
		lineSpacing = spacing;
	}
}
