/*
 * Builds the start screen, scaled from a 480 by 800 layout, adds falling snow, and routes touches
 * on three button rects. A touch down only pulses the button and plays the select sound. The
 * action runs 0.2 s after touch up through a TargetSelector, so the feedback shows first. Play
 * pushes a LayerSelect scene over this one, so popping that scene returns to this menu.
 */
package com.zl.game.poppig;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;
import com.zl.game.popgemstone.R;

/**
 * Main menu: play opens the mode chooser, share shares the game, exit and back finish the
 * activity. A button gives its feedback on press and acts 0.2 s after release.
 */
public class LayerStart extends PubLayer implements INodeVirtualMethods {
	// 游戏状况
	GameStateManager g;

	public WYRect
		rButtonPlay,
		rButtonShare,
		rButtonExit;

	public Sprite
		sButtonPlay,
		sButtonShare,
		sButtonExit;

	public LayerStart(GameStateManager aG) {
		this.g = aG;
		WYSize s = Director.getInstance().getWindowSize();
		// The button heights use xc as well, so buttons keep their shape. On a 720 by 1280 screen,
		// xc is 1.5 and yc 1.6, so the play button is 420 by 225 at y 640.
		float xc = s.width/480;
		float yc = s.height/800;
		// The background sits at z 0, below the title and buttons at z 1 and the snow at z 2.
		of_create_label_sprite(WYRect.make(0, 0, s.width, s.height), PubTextureManager.background_start, 0);
		of_create_label_sprite(WYRect.make(40*xc, 580*yc, 400*xc, 160*xc), PubTextureManager.bg_start_title);

		// snow over the whole width, falling from the top edge
		ParticleSystem snow = ParticleRain.make();
		snow.setPosition(s.width/2, s.height);
		addChild(snow, 2);

		rButtonPlay = WYRect.make(100*xc, 400*yc, 280*xc, 150*xc);
		rButtonShare = WYRect.make(100*xc, 230*yc, 280*xc, 150*xc);
		rButtonExit = WYRect.make(100*xc, 60*yc, 280*xc, 150*xc);
		// Label rects are relative to their button sprite.
		sButtonPlay = of_create_label_sprite(rButtonPlay, PubTextureManager.button_play);
		of_create_label_sprite(sButtonPlay, WYRect.make(50*xc, 55*xc, 180*xc, 40*xc), PubTextureManager.button_play_label);
		sButtonShare = of_create_label_sprite(rButtonShare, PubTextureManager.button_share);
		of_create_label_sprite(sButtonShare, WYRect.make(50*xc, 55*xc, 180*xc, 40*xc), PubTextureManager.button_share_label);
		sButtonExit = of_create_label_sprite(rButtonExit, PubTextureManager.button_exit);
		of_create_label_sprite(sButtonExit, WYRect.make(50*xc, 55*xc, 180*xc, 40*xc), PubTextureManager.button_exit_label);

		setJavaVirtualMethods(this);
		setTouchEnabled(true);
		setKeyEnabled(true);
	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		// Only the first key-down acts, so holding back doesn't call finish again.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			g.actMain.finish();
			return true;
		}
		return super.wyKeyDown(event);
	}

	@Override
	public void jOnEnterTransitionDidFinish() {
	}

	@Override
	public void jOnEnter() {
		if(PubSoundPool.ib_music)
			PubSoundPool.play(g.actMain, R.raw.bg);
	}

	@Override
	public void jOnExit() {
	}

	@Override
	public void jDraw() {
	}

	public void toPlay(float dt) {
		Scene scene = Scene.make();
		scene.addChild(new LayerSelect(g));
		scene.autoRelease(true);
		Director.getInstance().pushScene(scene);
	}

	public void toShare(float dt) {
		g.actMain.toShare(null);
	}

	public void toExit(float dt) {
		g.actMain.finish();
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		final WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		// The rects don't overlap, so at most one button reacts. A touch outside them returns
		// false and is left unhandled.
		if (rButtonPlay.containsPoint(pt)) buttonclick(sButtonPlay);
		else if (rButtonShare.containsPoint(pt)) buttonclick(sButtonShare);
		else if (rButtonExit.containsPoint(pt)) buttonclick(sButtonExit);
		else return false;
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		final WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		String name;
		if (rButtonPlay.containsPoint(pt)) name = "toPlay(float)";
		else if (rButtonShare.containsPoint(pt)) name = "toShare(float)";
		else if (rButtonExit.containsPoint(pt)) name = "toExit(float)";
		else return false;
		// The name must match a public method signature such as toPlay(float), and the 0 fills dt.
		// A press that starts on one button and ends on another fires the second button's action.
		this.scheduleOnce(new TargetSelector(this, name, new Object[] {0}), 0.2f);
		return true;
	}
}
