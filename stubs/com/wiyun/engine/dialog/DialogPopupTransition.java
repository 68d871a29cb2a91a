// Stand-in for the WiEngine engine class DialogPopupTransition (written from the game's calls).
package com.wiyun.engine.dialog;

import com.wiyun.engine.types.WYObject;

public class DialogPopupTransition extends WYObject {
	public static DialogPopupTransition make() {
		return new DialogPopupTransition();
	}
}
