// Stand-in for the WiEngine engine class CharMap (written from the game's calls).
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYObject;
import com.wiyun.engine.types.WYRect;

import java.util.HashMap;
import java.util.Map;

/** Where each character's glyph lies in an atlas texture. */
public class CharMap extends WYObject {
	private final Map<Integer, WYRect> rects = new HashMap<>();

	public static CharMap make() {
		return new CharMap();
	}

	public void mapChar(WYRect rect, int c) {
		rects.put(c, rect);
	}
}
