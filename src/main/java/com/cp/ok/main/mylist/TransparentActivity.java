/*
 * A transparent activity that hosts spot and pop ads. onResume checks the isOpenAirpush switch and
 * whether the ad classes are present. If they fail, it finishes at once; if they pass, it
 * schedules a pop ad and may show up to two spot ads. When the pop ad dialog is cancelled, the
 * activity closes.
 */
package com.cp.ok.main.mylist;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;

import cn.x.ly.AppConnect;

import com.cp.ok.main.ads.MyAdManager;
import com.cp.ok.main.ads.SpotDyd;
import com.cp.ok.main.ads.SpotRr;
import com.cp.ok.main.ads.Spots;
import com.cp.ok.main.agent.AgentFactory;
import com.cp.ok.main.log.MyLog;
import com.cp.ok.main.util.Configure;
import com.cp.ok.main.util.Utils;
import com.mobclick.android.MobclickAgent;

public class TransparentActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyLog.d("Spots", ">>>>xaps>>>>>openTransparentAd>>>>>>>>>");
		// Spots.getSpots(this) is called for every new instance, before any check in onResume.
		Spots.getSpots(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		AgentFactory.getAgent().onResume(this);
		
		MyLog.d("Spots", ">>>>xaps>>>>>onResume>>>>>>>>>");
		// Goes on only when the switch is on and at least one of the four named classes is found
		// by Utils.cClass; otherwise the activity finishes.
		if (Configure.isOpenAirpush(this) && (Utils.cClass("cn.x.ly.AppConnect") ||
				Utils.cClass(Utils.C_OFFER_XAPS2) || Utils.cClass("com.example.loadermanage.LMA")
				|| Utils.cClass(Utils.C_SPOT_DYD))) {			
			// The pop ad appears 2000 ms after each resume; the post is not cancelled if the
			// activity pauses first.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					MyLog.d("Spots", ">>>>xaps>>>>>onResume>>>2>>>>>>");
					MyAdManager.getManager().showPopAd(TransparentActivity.this, true);
				}
			}, 2000);
			
			if (Configure.isWifiOr3G(this)) {
				// getConfigParams must not return null, or contains throws.
				if (MobclickAgent.getConfigParams(this, "ad_spots").contains("ader")) {
					if (Configure.isOpenSpritAd(this)) {
						if (Utils.cClass(Utils.C_BANNER_ADER)) {
							SpotRr.getSpots(this).show(this);
						}
					}
				}
			}
				
			// contains("") is true for any non-null string, so this branch depends only on the
			// Google Play check, the spot switch and the class check.
			if (MobclickAgent.getConfigParams(this, "ad_spots").contains("") && !Configure.isGooglePlay()) {
				if (Configure.isOpenSpritAd(this)) {
					if (Utils.cClass(Utils.C_SPOT_DYD)) {
						SpotDyd.getSpots(this).show(this);
					}
				}
			}
			
		} else {
			finish();
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (Utils.cClass("cn.x.ly.AppConnect")) {
			// Checked on every focus change, so the cancel listener is set again each time the
			// dialog exists.
			Dialog dia = AppConnect.getInstance(this).getPopAdDialog();
	        if (dia != null) {
	        	dia.setOnCancelListener(new DialogInterface.OnCancelListener() {
	        		@Override
	        		public void onCancel(DialogInterface dialog) {
	        			TransparentActivity.this.finish();
	        		}
	        	});
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A drag gesture closes the activity only while the switch is off.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (!Configure.isOpenAirpush(this)) {				
				finish();
			}
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		AgentFactory.getAgent().onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets MyAdManager release ads tied to this activity after the superclass teardown.
		MyAdManager.getManager().destory(this);
	}
}
