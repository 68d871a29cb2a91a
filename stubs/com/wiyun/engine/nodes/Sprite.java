// Stand-in for the WiEngine engine class Sprite (written from the game's calls).
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

/** Takes its texture's pixel size until a content size is set. */
public class Sprite extends Node {
	private Texture2D texture;
	private boolean autoFit;

	public static Sprite make(Texture2D tex) {
		Sprite s = new Sprite();
		s.texture = tex;
		if (tex != null) s.setContentSize(tex.getPixelWidth(), tex.getPixelHeight());
		return s;
	}

	public void setTexture(Texture2D tex) {
		texture = tex;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setAutoFit(boolean autoFit) {
		this.autoFit = autoFit;
	}
}
