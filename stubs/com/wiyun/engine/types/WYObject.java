// Stand-in for the WiEngine engine's base object (written from the game's calls).
package com.wiyun.engine.types;

public class WYObject {
	/** Memory is the garbage collector's here; answers the object itself. */
	public WYObject autoRelease() {
		return this;
	}
}
