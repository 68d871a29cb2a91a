// Stand-in for the WiEngine engine class Scene (written from the game's calls).
package com.wiyun.engine.nodes;

public class Scene extends Node {
	public static Scene make() {
		return new Scene();
	}
}
