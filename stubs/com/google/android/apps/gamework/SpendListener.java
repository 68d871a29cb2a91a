// Stand-in for the points SDK's spend callback.
package com.google.android.apps.gamework;

public interface SpendListener {
	void spendSuccess(long lastPoints);

	void spendFailed(String message);
}
