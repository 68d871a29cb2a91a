/*
 * Empty activity; Gold.loadOffer registers it as the AppConnect ad view class.
 */
package com.cp.ok.main.cust;

import android.app.Activity;

public class WapView extends Activity {
}
