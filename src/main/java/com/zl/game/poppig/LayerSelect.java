/*
 * Runs the mode-selection screen, offering a timer mode and a stage mode. Touch begin gives press
 * feedback, and touch end schedules toTimer, toStage or toBack 0.2 s later. toTimer writes a fixed
 * 6x6 setup into the shared GameStateManager and pushes a TimeLayerGame. toStage pushes the
 * LayerMain level screen with stage mode set. Background music starts in jOnEnter when the music
 * flag is on.
 */
package com.zl.game.poppig;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;
import com.zl.game.popgemstone.R;

public class LayerSelect extends PubLayer implements INodeVirtualMethods {
	// 游戏状况
	GameStateManager g;
	
	
	/**
	 * Hit rectangles are in window coordinates as built, because both buttons are created without
	 * a parent sprite.
	 */
	public WYRect
		rBg_select,
		rButtonBack,
		rButtonStage,
		rButtonTimer;

	public Sprite
		sBg_select,
		sButtonStage,
		sButtonTimer;

	public LayerSelect(GameStateManager aG) {
		this.g = aG;
		WYSize s = Director.getInstance().getWindowSize();
		// add background image
		Sprite b = Sprite.make(PubTextureManager.bg_select);
		b.setAnchor(0, 0);
		b.setPosition(0, 0);
		b.setContentSize(s.width, s.height);
		b.setAutoFit(true);
		addChild(b,0);
		
		// init mine
		initView();
		
		// init listener
		setJavaVirtualMethods(this);
		// init action
		setTouchEnabled(true);
		// init KEY 
	    setKeyEnabled(true);
	        

	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		/**
		 * Called when a key is pressed
		 * 
		 * @param event
		 * @return whether the event is consumed
		 */

		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Pops only on the first back-key event, so a held key does not remove several scenes.
			Director.getInstance().popScene();
		}

		return super.wyKeyDown(event);
	}
	

	 // /////////////////////////////////////////////////////////////////////////
	 // INodeVirtualMethods
	 // /////////////////////////////////////////////////////////////////////////
	
	  @Override
	  public void jOnEnterTransitionDidFinish() {
	  }
	
	  @Override
	  public void jOnEnter() {
		  // Music plays only when PubSoundPool.ib_music is true; g.actMain must already be set on
		  // the shared state.
		  if(PubSoundPool.ib_music)
				PubSoundPool.play(g.actMain, R.raw.bg);

	  }
	
	  @Override
	  public void jOnExit() {
	  }
	  
	  @Override
	  public void jDraw() {
	  }

	
	/**
	 * Uses the same 480x800 design scaling as the other screens. The timer button sits above the
	 * stage button. Each label rectangle is an offset inside its parent button sprite.
	 */
	public void initView() {
		WYSize s = Director.getInstance().getWindowSize();
		float xc = s.width/480;
		float yc = s.height/800;
		rBg_select = WYRect.make(129*xc,s.height-65*yc, 214*xc, 55*xc);
		rButtonBack = WYRect.make(28*xc, 740*yc, 65*xc, 50*xc);
		rButtonTimer = WYRect.make(77*xc, 400*yc, 333*xc, 308*xc);
		rButtonStage = WYRect.make(77*xc, 70*yc, 333*xc, 308*xc);

		sBg_select = of_create_label_sprite(rBg_select,PubTextureManager.bg_tool_select);
		
		sButtonTimer = of_create_label_sprite(rButtonTimer,PubTextureManager.button_timer_mode);
		of_create_label_sprite(sButtonTimer,WYRect.make(110*xc, 239*xc, 90*xc, 25*xc),PubTextureManager.button_timer_mode_label);
		
		sButtonStage = of_create_label_sprite(rButtonStage,PubTextureManager.button_stage_mode);
		of_create_label_sprite(sButtonStage,WYRect.make(110*xc, 239*xc, 90*xc, 25*xc),PubTextureManager.button_stage_mode_label);

	}

	// -----------------------------------------------
	
	public void toTimer(float dt) {
		// Always a 6x6 board with gamemodel 1 and mode 0. colorcount is not assigned here, so it
		// keeps whatever value the shared state already holds.
		Scene scene = Scene.make();
		
		g.rowcount = 6;
		g.columncount = 6;
		g.gamemodel = 1;
		g.mode = 0;
		TimeLayerGame layerGame = new TimeLayerGame(g);
		scene.addChild(layerGame);
		scene.autoRelease(true);
		Director.getInstance().pushScene(scene);
	} 
	
	/**
	 * The LayerMain is built before mode is set to 1; its constructor does not read mode, and the
	 * level it later starts sets gamemodel and the board size.
	 */
	public void toStage(float dt) {
		Scene scene = Scene.make();
		LayerMain layerMain = new LayerMain(g);
		scene.addChild(layerMain);
		
		g.mode = 1;
		scene.autoRelease(true);
		Director.getInstance().pushScene(scene);
	} 
	
	public void toBack(float dt) {
		Director.getInstance().popScene();
	}
	/**
	 * Unlike LayerMain, a touch outside the back and mode buttons returns false, leaving the event
	 * unconsumed.
	 */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		final WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (!rButtonBack.containsPoint(pt)) {
			if (rButtonStage.containsPoint(pt))
			{
				buttonclick(sButtonStage);
				return true;
			}					
			else if (rButtonTimer.containsPoint(pt))
			{
				buttonclick(sButtonTimer);
				return true;
			}
			return false;
		}
		return true;
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		
		final WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		
		// Release on a button schedules the scene change 0.2 s later, and the string selectors
		// must match these public one-float methods exactly. A release elsewhere returns false.
		if(rButtonBack.containsPoint(pt)) 
		{
			this.scheduleOnce(new TargetSelector(this, "toBack(float)",
					new Object[] {0}), 0.2f);
		}else if(rButtonStage.containsPoint(pt)) {
			this.scheduleOnce(new TargetSelector(this, "toStage(float)",
					new Object[] {0}), 0.2f);
			
		}else if(rButtonTimer.containsPoint(pt)){
			this.scheduleOnce(new TargetSelector(this, "toTimer(float)",
					new Object[] {0}), 0.2f);
		}else {
		
			return false;
		}
		
		return true;
    
	}

	
	
}
