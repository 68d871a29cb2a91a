// Stand-in for the WiEngine engine class NinePatchSprite (written from the game's calls).
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class NinePatchSprite extends Node {
	private final Texture2D texture;
	private final WYRect patchRect;

	private NinePatchSprite(Texture2D texture, WYRect patchRect) {
		this.texture = texture;
		this.patchRect = patchRect;
	}

	public static NinePatchSprite make(Texture2D texture, WYRect patchRect) {
		return new NinePatchSprite(texture, patchRect);
	}
}
