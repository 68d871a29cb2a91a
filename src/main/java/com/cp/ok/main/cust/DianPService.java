/*
 * Empty service that allows no binding, because onBind returns null.
 */
package com.cp.ok.main.cust;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DianPService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
