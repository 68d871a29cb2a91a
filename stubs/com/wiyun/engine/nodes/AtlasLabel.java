// Stand-in for the WiEngine engine class AtlasLabel (written from the game's calls).
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class AtlasLabel extends Node {
	private String text;
	private final Texture2D texture;
	private final CharMap map;
	private int alignment;

	private AtlasLabel(String text, Texture2D texture, CharMap map) {
		this.text = text;
		this.texture = texture;
		this.map = map;
	}

	public static AtlasLabel make(String text, Texture2D texture, CharMap map) {
		return new AtlasLabel(text, texture, map);
	}

	/**
	 * Content size stays unchanged here; WiEngine resizes the label to its text.
	 */
	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}
}
