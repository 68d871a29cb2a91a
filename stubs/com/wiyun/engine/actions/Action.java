// Stand-in for the WiEngine engine class Action (written from the game's calls).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYObject;

/** Nothing is animated: running an action gives the node the action's end state at once. */
public abstract class Action extends WYObject {
	/** Base: no lasting change. */
	public void applyTo(Node node) {
	}
}
