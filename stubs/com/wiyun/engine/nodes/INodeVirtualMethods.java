// Stand-in for the WiEngine engine interface INodeVirtualMethods (written from the game's calls).
package com.wiyun.engine.nodes;

public interface INodeVirtualMethods {
	void jOnEnter();

	void jOnExit();

	void jOnEnterTransitionDidFinish();

	void jDraw();
}
