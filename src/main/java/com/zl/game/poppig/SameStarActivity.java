/*
 * Runs the game activity: it shows a splash layer first, can replace the scene with the start
 * layer built on one shared GameStateManager, stops sound when the director pauses and restarts it
 * on resume, and opens a share chooser.
 */
package com.zl.game.poppig;

import android.content.Intent;
import android.net.Uri;

import com.mobclick.android.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.zl.game.popgemstone.R;

import java.io.File;

public class SameStarActivity extends PubWiEngineActivity {
	GameStateManager stateManager;
	@Override 
	protected Layer createLayer(){ 
		// Created before the splash so ts_openMainLayer and onDirectorResumed can reuse it.
		stateManager = new GameStateManager(this);
		return new PubLayerSplash(this);
	}
 
	/**
	 * 打开游戏主界面
	 */
	public void ts_openMainLayer(float dt){  
		Scene sc =Scene.make();
		sc.addChild(new LayerStart(stateManager).autoRelease(true),0);
		sc.autoRelease(true);
		Director.getInstance().replaceScene(sc);
	}
	@Override
	public void onDirectorPaused() {
		PubSoundPool.stop();
	}
	@Override
	public void onDirectorResumed() {	
		// Music restarts only when enabled and a main activity exists, using the stored current
		// track.
		if(PubSoundPool.ib_music&&null!=stateManager&&null!=stateManager.actMain)
			PubSoundPool.play(stateManager.actMain, PubSoundPool.ii_current_backmusic);
	}
	/**
	 * 分享
	 */
	public void toShare(String shot_png){
		Intent intent = new Intent(Intent.ACTION_SEND);
		// A screenshot path shares the PNG as a file Uri; a null path shares text only.
		if (null != shot_png) {
			intent.setType("image/png");
			//将file转化为Uri  
			File file = new File(shot_png);
			Uri uri = Uri.fromFile(file);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
		} else
			intent.setType("text/*"); 
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.str_msg_share_subject,getString(R.string.app_name)));
		// The text also carries the "app_url" value fetched through MobclickAgent.
		intent.putExtra(Intent.EXTRA_TEXT,getString(R.string.str_msg_share_content,getString(R.string.app_name),
				MobclickAgent.getConfigParams(this,"app_url")));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, "share"));
		MobclickAgent.onEvent(this, "share");
	}
}
