// Stand-in for the points SDK's balance callback.
package com.google.android.apps.gamework;

public interface GetTotalListener {
	void getTotalSuccessed(String propName, long total);

	void getTotalFailed(String message);
}
