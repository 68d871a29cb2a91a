/*
 * Runs the stage-difficulty screen, with three level buttons on a stage panel and a back button.
 * The constructor adds a full-window background, starts a particle effect and builds the sprites
 * and hit rectangles in initView. A press on a level button only triggers buttonclick feedback in
 * wyTouchesBegan. The release in wyTouchesEnded schedules ts_beginN or toBack 0.15 s later.
 * ts_begin writes the board setup into the shared GameStateManager and pushes a LayerGame scene on
 * top of this one.
 */
package com.zl.game.poppig;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cp.ok.main.log.MyLog;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

public class LayerMain extends PubLayer implements INodeVirtualMethods {
	// 游戏状况
	GameStateManager g;
	/**
	 * Window size captured in the constructor; initView reads its own local copy instead.
	 */
	WYSize s;
	
	
	/**
	 * Hit-test rectangles in GL window coordinates. The three level rectangles start out relative
	 * to the stage panel and are rewritten to window coordinates at the end of initView, so that
	 * rewrite must stay after the sprites are built from them.
	 */
	public WYRect
		rBg_stage_title,
		rButtonBack,
		rButtonLevel1,
		rButtonLevel2,
		rButtonLevel3,
		rStage;

	public Sprite
		sBg_stage_title,
		sButtonLevel1,
		sButtonLevel2,
		sButtonLevel3;

	/**
	 * The background is added at z-order 0 before initView builds the panel and buttons.
	 * setJavaVirtualMethods(this) registers this object for the engine's Java callbacks.
	 */
	public LayerMain(GameStateManager aG) {
		this.g = aG;
		s = Director.getInstance().getWindowSize();
		// add background image
		Sprite b = Sprite.make(PubTextureManager.bg_select);
		b.setAnchor(0, 0);
		b.setPosition(0, 0);
		// Sizing the content to the window with auto-fit stretches the background image over the
		// whole screen.
		b.setContentSize(s.width, s.height);
		b.setAutoFit(true);
		addChild(b,0);
		
		particle_manager.of_play_particle_starlight(6);
		
		// init mine
		initView();
		
		// init action and listener
		setTouchEnabled(true);
		// init KEY 
	    setKeyEnabled(true);
		// init listener, all system event is on here
	    setJavaVirtualMethods(this);

	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		/**
		 * Called when a key is pressed
		 * 
		 * @param event
		 * @return whether the event is consumed
		 */

		MyLog.d(getName(),">>>>>>>>>>>>>wyKeyDown code:"+event.getKeyCode()+"   KEYCODE_BACK:"+KeyEvent.KEYCODE_BACK);
		
		// Only the first back-key event pops the scene; key repeats from a held key are ignored so
		// only one scene is removed. The event is still passed to the superclass in every case.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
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
	  }
	
	  @Override
	  public void jOnExit() {
	  }
	  
	  @Override
	  public void jDraw() {
	  }

	/**
	 * Sets the mode, resets gamestate to 0 and picks the colour count and board size. For example,
	 * mode 2 gives 4 colours on an 8x8 board. A mode other than 1 to 3 leaves the previous counts
	 * in place. The new scene is pushed, so this layer stays underneath and is shown again when
	 * the game scene pops.
	 */
	private void ts_begin(int aModel)
	{
		g.gamemodel = aModel;
		g.gamestate = 0;
		if (g.gamemodel == 1) {
			 g.colorcount = 3;
			 g.columncount = 7;
			 g.rowcount = 7;
		 }
		 else if (g.gamemodel == 2) {
			 g.colorcount = 4;
			 g.columncount = 8;
			 g.rowcount = 8;
		 }
		 else if (g.gamemodel == 3) {
			 g.colorcount = 5;
			 g.columncount = 10;
			 g.rowcount = 10;
		 }
		 Scene s1 = Scene.make();
		 s1.addChild(new LayerGame(g),0);
		 s1.autoRelease(true);
		 Director.getInstance().pushScene(s1);
	}

	/**
	 * The float parameter exists because TargetSelector looks the method up by the string
	 * "ts_begin1(float)"; dt is ignored, and renaming this method breaks that lookup at run time.
	 */
	public void ts_begin1(float dt) {
		ts_begin(1);
	}
	
	public void ts_begin2(float dt) {
		ts_begin(2);
	}
	
	public void ts_begin3(float dt) {
		ts_begin(3);
	}
	
	/**
	 * Starts the hardest setup (model 3) immediately, without the scheduled delay used by the
	 * touch handlers.
	 */
	public void of_challenge()
	{
		ts_begin(3);
	}
	
	/**
	 * Scales a 480x800 design layout to the window, so a 720x1280 window gives xc = 1.5 and yc =
	 * 1.6. Buttons are children of the stage panel and labels are children of their buttons, so
	 * those rectangles are parent-relative offsets.
	 */
	public void initView() {
		WYSize s = Director.getInstance().getWindowSize();
		float xc = s.width/480;
		float yc = s.height/800;
		rBg_stage_title = WYRect.make(0,s.height-67*yc, s.width, 67*yc);
		rButtonBack = WYRect.make(28*xc, 740*yc, 65*xc, 50*xc);
		rButtonLevel1 = WYRect.make(90*xc, 400*xc, 279*xc, 154*xc);
		rButtonLevel2 = WYRect.make(90*xc, 240*xc, 279*xc, 154*xc);
		rButtonLevel3 = WYRect.make(90*xc, 76*xc, 279*xc, 154*xc);
		rStage = WYRect.make(10*xc, 65*yc, 460*xc, 656*xc);
		
		Sprite lpBG_stage = of_create_label_sprite(rStage,PubTextureManager.background_stage);
				
		sButtonLevel1 = of_create_label_sprite(lpBG_stage,rButtonLevel1,PubTextureManager.button_stage1);
		of_create_label_sprite(sButtonLevel1,WYRect.make(100*xc, 125*xc, 89*xc, 22*xc),PubTextureManager.button_stage1_label);
		sButtonLevel2 = of_create_label_sprite(lpBG_stage,rButtonLevel2,PubTextureManager.button_stage2);
		of_create_label_sprite(sButtonLevel2,WYRect.make(100*xc, 125*xc, 89*xc, 22*xc),PubTextureManager.button_stage2_label);
		sButtonLevel3 = of_create_label_sprite(lpBG_stage,rButtonLevel3,PubTextureManager.button_stage3);
		of_create_label_sprite(sButtonLevel3,WYRect.make(100*xc, 125*xc, 89*xc, 22*xc),PubTextureManager.button_stage3_label);
		
		of_create_label_sprite(lpBG_stage,WYRect.make(182*xc, 568*xc, 96*xc, 28*xc),PubTextureManager.stage_label);

		// button rects were relative to the stage; convert them to screen coordinates for hit testing
		rButtonLevel1 = WYRect.make(rStage.minX()+rButtonLevel1.minX(), rStage.minY()+rButtonLevel1.minY(),
				rButtonLevel1.size.width, rButtonLevel1.size.height);
		// Example with xc = yc = 1: the stage panel starts at (10, 65) and level 2 sits at (90,
		// 240) inside it, so its window rectangle starts at (100, 305).
		rButtonLevel2 = WYRect.make(rStage.minX()+rButtonLevel2.minX(), rStage.minY()+rButtonLevel2.minY(),
				rButtonLevel2.size.width, rButtonLevel2.size.height);
		rButtonLevel3 = WYRect.make(rStage.minX()+rButtonLevel3.minX(), rStage.minY()+rButtonLevel3.minY(),
				rButtonLevel3.size.width, rButtonLevel3.size.height);
		
	}
	
	// -----------------------------------------------
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// convertToGL turns Android's top-left-origin touch point into the engine's
		// bottom-left-origin coordinates that the rectangles use.
		final WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		// A touch on the back button gets no press feedback here; it only acts on release.
		// Returning true in every branch marks each touch as consumed.
		if (!rButtonBack.containsPoint(pt)) {
			if (rButtonLevel1.containsPoint(pt))
			{
				buttonclick(sButtonLevel1);
				return true;
			}					
			if (rButtonLevel2.containsPoint(pt))
			{
				buttonclick(sButtonLevel2);
				return true;
			}
			
			if (rButtonLevel3.containsPoint(pt))
			{
				buttonclick(sButtonLevel3);
				return true;
			}
		}
		return true;
	}
	
	public void toBack(float dt) {
		Director.getInstance().popScene();
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {		
		final WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());

		if(rButtonBack.containsPoint(pt)) 
		{
			// The action depends only on where the finger is released, checked in order back,
			// level 1, level 2, level 3. The Object[]{0} array supplies the dt argument when the
			// selector fires 0.15 s later.
			this.scheduleOnce(new TargetSelector(this, "toBack(float)",
						new Object[] {0}), 0.15f);
			
		}
		else if(rButtonLevel1.containsPoint(pt)) {
			this.scheduleOnce(new TargetSelector(this, "ts_begin1(float)",
					new Object[] {0}), 0.15f);
		}
		else if(rButtonLevel2.containsPoint(pt)) {
			this.scheduleOnce(new TargetSelector(this, "ts_begin2(float)",
					new Object[] {0}), 0.15f);
		}
		else if(rButtonLevel3.containsPoint(pt)) {
			this.scheduleOnce(new TargetSelector(this, "ts_begin3(float)",
					new Object[] {0}), 0.15f);
		}
		
		return true;
	}

	
	
}
