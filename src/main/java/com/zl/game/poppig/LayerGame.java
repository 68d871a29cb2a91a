/*
 * Runs one screen of a tap-to-clear tile game. A grid of sprites mirrors the numeric board in
 * GameStateManager g, and the layer turns taps into selections and clears, then animates the
 * results. A first tap asks g.findSame for the tapped cell's group and highlights it. A second tap
 * inside that group starts a chain of scheduled TargetSelector callbacks, each firing the next:
 * ts_clearDown, one Burst per cell, Down, clearLeft, ts_finishCheck. When g.isEnd reports the
 * level over, the leftover tiles are shaken and removed for a bonus, and the layer either starts
 * the next level or saves and leaves the scene.
 */
package com.zl.game.poppig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cp.ok.main.ads.MyAdManager;
import com.cp.ok.main.util.SharePresferencesUtils;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeIn;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.actions.Hide;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.JumpBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.actions.Show;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.dialog.DialogPopupTransition;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.BitmapFontLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.NinePatchSprite;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.BitmapFont;
import com.wiyun.engine.utils.TargetSelector;
import com.zl.game.popgemstone.R;

/**
 * Game layer that owns the HUD sprites, the layout rects and the timing of every animation. Board
 * contents, scores and level numbers live in the shared GameStateManager g. The sprite grid itself
 * is stored back into g.sprites, so both sides index it as [row][column].
 */
public class LayerGame extends PubLayer implements INodeVirtualMethods{
	Button bHome;
	Button bMusic;
	Button bSound;
	Sprite sHighScoreLabel;
	Sprite sScoreLabel;
	Sprite sLevelLabel;
	Sprite sTargetLabel;
	Sprite sHighScoreText;
	Sprite sScoreText;
	Sprite sLevelText;
	Sprite sTargetText;
	Sprite sButtonMusic;
	Sprite sButtonSound;
	Sprite sButtonHome;
	Sprite sPassPicture;
	Sprite sFinishScoreText;
	Sprite sScoreSelecting;
	WYRect rLevelLabel;
	WYRect rLevelText;
	Label numberAwardScore;
	AtlasLabel numberScoreSelecting;
	WYRect rScoreSelecting;
	WYRect rPassPicture;
	boolean isShaking;

	WYRect rAwardScore;
	Sprite sprite_combo_1;
	Sprite sprite_combo_2;
	Sprite sprite_combo_3;
	Sprite sprite_combo_4;
	Sprite sprite_effect_nextlevel;
	Sprite sprite_effect_lose;
	
	
	CharMap mCharMap;
	AtlasLabel numberMaxScore;
	AtlasLabel numberCurrentScore;
	AtlasLabel numberLevel;
	AtlasLabel numberTargerScore;
	WYRect rHighScoreText;
	WYRect rScoreText;
	WYRect rTarget_bg;
	WYRect rTargetLabel;
	WYRect rTargetText;
	WYRect rButtonSound;
	WYRect rButtonHome;
	WYRect rtop;
	WYRect rbelow;
	WYRect rLogo;
	WYRect rHighScoreLabel;
	WYRect rMain;
	WYRect rScoreLabel;
	WYRect rButtonMusic;
	WYRect rEffectCenterLabel;
	WYRect rFinishScoreText;
	
	
	/**
	 * Selection grid taken from g.same after a tap. Cells equal to 2 form the chosen group: they
	 * jump, get the selected texture and are cleared. It is set to null when a tap lands outside
	 * the current group.
	 */
	int[][] sametemp;
	/**
	 * True from the moment g.isEnd() reports the level over until the next level begins; while it
	 * is set, the back key no longer opens the exit dialog.
	 */
	boolean isCurrentEnd;
	/**
	 * Factor on the 13-unit lift added above rMain.maxY when sprite rows are placed in initSprites
	 * and resetSprites.
	 */
	float xc = 1;
	GameStateManager g;
	Texture2D texture2d;
	/**
	 * Count of tiles still on the board when the level ends; ts_clearEnd fills it and passes it to
	 * g.getAwardScore.
	 */
	int surplus = 0;
	/**
	 * Cells cleared in the current ts_clearDown pass. It spaces the Burst callbacks 0.1 s apart
	 * and sets when Down runs.
	 */
	int clearCount;
	/**
	 * Delay of the last leftover-tile removal scheduled in ts_clearEnd; the level result is shown
	 * 0.5 s after it.
	 */
	float maxDelay = 0;
	/**
	 * Running count of leftover tiles removed in the end sequence; only the first 10 play a sound.
	 */
	int soucont = 0;
	/**
	 * Running count of bursts in one clear, used to pick an ascending clear sound in
	 * playClearSound.
	 */
	int rawcont = 0;
	/**
	 * Side of one grid cell in screen units, equal to the rMain width divided by g.columncount.
	 * The default of 10 is replaced in of_init_rect_new.
	 */
	float boxlength = 10;
	/**
	 * Number of cells scored so far in the current clear. Each value is passed to
	 * g.of_get_same_score per cell, and showRender later reads the total to choose the combo
	 * effect.
	 */
	int ii_same_clearcount = 0;
	float numberScoreFinishingScaleInit = 1.0F;
	
	/**
	 * Level starts seen by ts_show_ad; it decides when a pop-up ad or the rating prompt appears.
	 */
	int show_count;
	/**
	 * String resource shown as the message of the exit dialog.
	 */
	int exit_msg_id = R.string.msg_exit_current_game;
	
	
	
	/**
	 * Order matters here. createNumber must build the char map and number texture before
	 * initLabelButtonNew makes AtlasLabels from them, and of_init_rect_new must fill the rects
	 * before any sprite is placed. g.sprites is cleared so that resetSprites rebuilds the grid if
	 * it runs before beginLoad.
	 */
	public LayerGame(GameStateManager gm){
		g = gm;
		g.sprites = null;
		createNumber();
		setKeyEnabled(true);

		of_init_rect_new();
		setGameBackground();
		initLabelButtonNew();
		
		// Background music starts only when the music flag is on, and the start effect plays only
		// when sound is on.
		if(PubSoundPool.ib_music) PubSoundPool.play(g.actMain, R.raw.bg);
		if(PubSoundPool.get_sound()) PubSoundPool.playAction(PubSoundPool.sound_button_start);
		
		begin();
		
	}
	
	// layout rects, scaled from a 480 wide design
	private void of_init_rect_new(){
		// Design units assume a 480-wide screen: f scales them to the real width, and mainHeight
		// keeps the cells square. For example, a 10 by 10 grid gives mainHeight 480, so rMain
		// spans y 90f to 570f and boxlength is 48f. offsetY shifts the score row with the board
		// height; for that grid it is -50, which puts the texts at 655f.
		WYSize wySize = Director.getInstance().getWindowSize();
		float f = wySize.width/480F;
		float mainHeight = 480F/g.columncount*g.rowcount;
		float offsetY = -1F*(620F-mainHeight-90F);
		rtop = WYRect.make(0, wySize.height-64F*f, wySize.width, 64F*f);
		rbelow = WYRect.make(0, 0, wySize.width, 99F*f);
		rMain = WYRect.make(f*0F, 90F*f, f*480F, f*mainHeight);
		boxlength = rMain.size.width/g.columncount;
		rHighScoreText = WYRect.make(170F*f, (705F+offsetY)*f, 110F*f, f*40F);
		rScoreText = WYRect.make(32F*f, (705F+offsetY)*f, 110F*f, f*40F);
		rLevelText = WYRect.make(360F*f, (705F+offsetY)*f, 60F*f, f*40F);
		rButtonMusic = WYRect.make(5F*f, wySize.height-45F*f, f*40F, f*40F);
		rButtonSound = WYRect.make(50F*f, wySize.height-45F*f, f*40F, f*40F);
		rPassPicture = WYRect.make(320F*f, (730F+offsetY)*f, 160F*f, 60F*f);
		rTargetText = WYRect.make(230F*f, wySize.height-32F*f, 120F*f, 25F*f);
		rScoreSelecting = WYRect.make(0, (632F+offsetY)*f, wySize.width, 50F*f);
		rAwardScore = WYRect.make(0, wySize.height/2F, wySize.width, 50F*f);
		rFinishScoreText = WYRect.make(0.2F*wySize.width, 0.5F*wySize.height, 0.6F*wySize.width, 0.2F*wySize.width);
		rEffectCenterLabel = WYRect.make(wySize.width*0F, 0.5F*wySize.height-0.3F*wySize.width, 1F*wySize.width, 0.6F*wySize.width);
		of_init_face();
	}
	
	void of_init_face(){
		// Passes the whole layer to PubFaceService. It is called at the end of of_init_rect_new,
		// after every rect there has been filled.
		PubFaceService.layerGameNomalInitRect(this);
	}
	
	/**
	 * Builds the HUD sprites from the rects and textures. The pass picture and the six center
	 * effect sprites start hidden and are shown only through playPassLevelTip and playEffect.
	 * createNumberShow runs here, so the number labels exist before beginLoad calls
	 * resetNumberShow.
	 */
	private void initLabelButtonNew(){
		sButtonMusic = of_create_label_sprite(rButtonMusic, PubTextureManager.button_music, 4);
		sButtonSound = of_create_label_sprite(rButtonSound, PubTextureManager.button_sound, 4);
		sButtonHome = of_create_label_sprite(rButtonHome, PubTextureManager.button_home, 4);
		sPassPicture = of_create_label_sprite(rPassPicture, PubTextureManager.label_pass_level);
		sPassPicture.setVisible(false);
		resetButtonPicStatus();
		createNumberShow();
		sprite_combo_1 = of_create_label_sprite(rEffectCenterLabel, PubTextureManager.label_combo_1);
		sprite_combo_2 = of_create_label_sprite(rEffectCenterLabel, PubTextureManager.label_combo_2);
		sprite_combo_3 = of_create_label_sprite(rEffectCenterLabel, PubTextureManager.label_combo_3);
		sprite_combo_4 = of_create_label_sprite(rEffectCenterLabel, PubTextureManager.label_combo_4);
		sprite_effect_nextlevel = of_create_label_sprite(rEffectCenterLabel, PubTextureManager.label_effect_nextlevel);
		sprite_effect_lose = of_create_label_sprite(rEffectCenterLabel, PubTextureManager.label_effect_lose);
		sprite_combo_1.setVisible(false);
		sprite_combo_2.setVisible(false);
		sprite_combo_3.setVisible(false);
		sprite_combo_4.setVisible(false);
		sprite_effect_nextlevel.setVisible(false);
		sprite_effect_lose.setVisible(false);
	}

	void out(){
		for(int i=0;i < g.rowcount;i++){
			for(int j=0;j <g.columncount;j++){
			}
		}
	}
	
	/**
	 * Last step of each clear chain, and also run 2 s after begin. It re-enables touch; once
	 * g.isEnd() reports the level over, it sets isCurrentEnd and starts the end sequence with
	 * playFinishShake.
	 */
	public void ts_finishCheck(float t){
		this.setTouchEnabled(true);
		if(g.isEnd()){   
			isCurrentEnd = true;
			playFinishShake();
		}
	}
			
	/**
	 * Cleared while a clear animation runs, and set again when a level loads, starts or fails.
	 */
	public boolean ib_can_exit_and_savegame = true; 

	
	/**
	 * Restores a saved game if g.loadGame succeeds; otherwise it resets the board and the pass
	 * flag. Sprites are built only 0.5 s later in beginLoad, and the first end check follows at 2
	 * s, so a loaded board with no moves left goes straight to the end sequence.
	 */
	public void begin(){
		if (!g.loadGame()) {
			g.ibPassCurrentAim = false;
			g.resetScreen();
		}

		scheduleOnce(new TargetSelector(this,"beginLoad(float)",new Object[]{0}), 0.5F);
		scheduleOnce(new TargetSelector(this,"ts_finishCheck(float)",new Object[]{0}), 2F);
	}
	
	/**
	 * Builds the sprite grid from g.screen, refreshes the numbers and plays the drop-in animation;
	 * gamestate 1 marks the level as running.
	 */
	public void beginLoad(float t) {
		isCurrentEnd = false;
		g.gamestate = 1;
		initSprites();
		this.setTouchEnabled(true);

		resetNumberShow();
		playScreenInit();
		ib_can_exit_and_savegame = true;
	}
	
	/**
	 * Scheduled by ts_finishNextLevel after a passed level. It raises the level, asks g for the
	 * new target, refills the board and reuses the existing sprites through resetSprites. The ad
	 * or rating check runs at 1.5 s and the target number blinks at 2 s.
	 */
	public void ts_beginNextLevel(float t){
		isCurrentEnd = false;
		g.gamestate = 1;
		g.gamelevel = g.gamelevel + 1;
		g.score_target = g.getTargerScore();
		// downtimes 0 means no group is selected, so the first tap of the new level selects
		// instead of clearing.
		g.downtimes = 0;
		g.resetScreen();
		resetSprites();
		resetNumberShow();
		playScreenInit();
		scheduleOnce(new TargetSelector(this,"ts_show_ad(float)",new Object[]{0}), 1.5F);
		ib_can_exit_and_savegame = true;
		g.ibPassCurrentAim = false;
		sPassPicture.setVisible(false);
		scheduleOnce(new TargetSelector(this,"ts_playTargetTip(float)",new Object[]{0}), 2F);
	}
	
	/**
	 * Counts level starts and posts its work to the UI thread because it builds Android dialogs.
	 * It shows a pop-up ad on the 8th, 12th, 16th and each later multiple of 4. On the 3rd start
	 * it asks for a rating, unless the stored "rate" preference is already "1".
	 */
	public void ts_show_ad(float t){
		show_count++;
		final String pk = g.actMain.getPackageName();
		final Context context = Director.getInstance().getContext();
		g.actMain.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if(show_count > 5 && show_count % 4 == 0){
					MyAdManager.getManager().showPopAd(Director.getInstance().getContext(), false);
				}else if(show_count == 3 && !"1".equals(SharePresferencesUtils.getStr(context, "rate"))){
					new AlertDialog.Builder(context)
					.setTitle("Alert")
					.setMessage(context.getString(R.string.msg_rate))
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Saves the game, then stores "1" under "rate" so later counts skip
							// this prompt; toPlay receives the package name read above.
							g.saveGameData(false);
							SharePresferencesUtils.put(context, "rate", "1");
							MyAdManager.getManager().toPlay(Director.getInstance().getContext(), pk);
						}
					})
					.setNegativeButton("Cancle",null)
					.show();
				}
			}
		});
	}
	
	
	
	/**
	 * Adds the points to the running score at once; score_max and the daily best follow it, and a
	 * new daily best sets is_new_record. Crossing score_target for the first time in a level
	 * raises ibPassCurrentAim, so the pass tip plays only once per level. Whenever the current
	 * score equals the best, it is submitted through PubFun3, so a run at a new best submits after
	 * every addition.
	 */
	public void playScoreAdding(int score){
		g.score_current += score;
		if(g.score_current > g.score_max)  g.score_max = g.score_current;
		if(g.score_current > g.score_max_today) {
			g.score_max_today = g.score_current;
			g.is_new_record = true;
		}
		
		if(!g.ibPassCurrentAim && g.score_current >= g.score_target){
			g.ibPassCurrentAim = true;
			playPassLevelTip();
			sPassPicture.setVisible(true);
		}
		if(g.score_max == g.score_current){
			PubFun3.of_submit_award(g.gamemodel, g.score_max);
		}
		
	}
	
	/**
	 * Handles only the visual part of a score gain. An AtlasLabel with the points starts at (fx,
	 * fy) and flies for 0.8 s to just right of the center of rScoreText while shrinking to 0.8 by
	 * 0.4, then hides. It is removed by tag after 1.2 s, and the numbers are redrawn at 0.8 s,
	 * when the label arrives.
	 */
	public void playScoreAdding(float dt,int score,float fx,float fy,float delay  ){
		AtlasLabel scorelabel = AtlasLabel.make(String.format("%d",score),texture2d,mCharMap);
		scorelabel.autoRelease();
		scorelabel.setPosition(fx, fy);
		MoveTo moveTo = (MoveTo)MoveTo.make(0.8f,fx,fy,rScoreText.midX()+rScoreText.size.height/2, rScoreText.midY()).autoRelease();
		Hide mHide = (Hide)Hide.make().autoRelease();
		ScaleTo mScaleTo = (ScaleTo)ScaleTo.make(0.8f, 0.8f,0.4f).autoRelease();
		Sequence sq = (Sequence)Sequence.make(moveTo,mHide).autoRelease();
		scorelabel.runAction(sq);
		scorelabel.runAction(mScaleTo);
		int tag = get_tag();
		addChild(scorelabel,3,tag);
		removeByTime(1.2f, tag);
		
		scheduleOnce(new TargetSelector(this,"ts_showScoreAdded(float)",new Object[]{0.0F}), 0.8f );
	}
	public void ts_showScoreAdded(float dt){
		resetNumberShow();
	}

	/**
	 * Shakes every tile still visible for 1.5 s, then hands over to ts_clearEnd when the shake
	 * ends.
	 */
	public void playFinishShake(){
		for(int i=0;i<g.rowcount;i++){
			for(int j=0;j<g.columncount;j++){
				if(g.sprites[i][j].isVisible()){
					IntervalAction iAction = (IntervalAction) Shake.make(1.5f, 2).autoRelease();
					g.sprites[i][j].runAction(iAction);
				}
			}
			
		}
		isShaking = false;
		scheduleOnce(new TargetSelector(this,"ts_clearEnd(float)",new Object[]{0}),1.5f);
	}
	
	/**
	 * Variant without a tap point. It plays one clear sound per entry of g.same_path, entry i at
	 * 0.05 + 0.054*(i-1) s, so entries 1, 2 and 3 sound at 0.05, 0.104 and 0.158 s.
	 */
	private void actionClear(){
		this.setTouchEnabled(false);
		ib_can_exit_and_savegame = false;
		ii_same_clearcount = 0;
		g.downtimes = 0;
		for (int i = 0; i < g.same_path.size(); i+=1) {

			float f = i*0.18f-0.18F; 
			f = f*0.3F;
			scheduleOnce(new TargetSelector(this,"playClearSound(float)",new Object[]{0.05F+f}),0.05F+f);
		}
		scheduleOnce(new TargetSelector(this,"ts_clearDown(float)",new Object[]{0}),0.05F);
	}
	
	
	/**
	 * Locks input and exit while a clear runs and resets the per-clear counters. ts_clearDown gets
	 * the tap point so that score labels fly from where the player touched. Touch comes back only
	 * in ts_finishCheck or ts_finishNextLevel.
	 */
	private void actionClear(float x,float y){
		this.setTouchEnabled(false);
		ib_can_exit_and_savegame = false;
		ii_same_clearcount = 0;
		g.downtimes = 0;
		scheduleOnce(new TargetSelector(this,"ts_clearDown(float,float,float)",new Object[]{0,x,y}),0.1F);
	}
	
	/**
	 * Pops the pass picture up in the screen center and shrinks it from 5 times to normal size
	 * over 1 s while it slides to rPassPicture. It also fires a particle burst with the target
	 * sound.
	 */
	public void playPassLevelTip(){
		WYSize wySize = Director.getInstance().getWindowSize();
		float cx = wySize.width/2;
		float cy = wySize.height/2;
		sPassPicture.setPosition(cx, cy);
		sPassPicture.setVisible(true);
		IntervalAction intervalAction = (IntervalAction) ScaleTo.make(1,5,1).autoRelease();
		IntervalAction moveTo = (IntervalAction) MoveTo.make(1,cx,cy,rPassPicture.midX(),rPassPicture.midY()).autoRelease();
		sPassPicture.runAction(moveTo);
		sPassPicture.runAction(intervalAction);
		particle_manager.ts_play_particle_fireup(1);

		PubSoundPool.playAction(PubSoundPool.sound_target_achieved);
	}
	
	/**
	 * Hides every tile and schedules its fall so that rows land from the bottom up. Row i waits
	 * 0.17*(rowcount-i) s, plus 0.05 s in odd columns; with 10 rows the bottom row starts at 0.17
	 * s and the top row at 1.7 s.
	 */
	public void playScreenInit(){
		float duration= 0.2F;
		for(int i=0;i< g.rowcount;i++){
			float rdelay = 0.17F*(g.rowcount-i);
			for(int j=0;j< g.columncount;j++){
				float ydelay = rdelay;
				if(j%2==1) ydelay+=0.05F;
				Hide mHide = (Hide)Hide.make().autoRelease();
				g.sprites[i][j].runAction(mHide);
				scheduleOnce(new TargetSelector(this, "ts_fall(float,int,int,float)",new Object[]{0F,i,j,duration}),ydelay);
			}
		}
	}
	
	/**
	 * Drops a tile from above the board into the spot it already holds. The start height adds
	 * (rowcount-i) cells above rMain, so lower rows start lower, and Show runs first so the hidden
	 * tile appears as it moves.
	 */
	public void ts_fall(float delay,int i,int j ,float duration){
		float x1 = g.sprites[i][j].getPositionX();
		float y1 = g.sprites[i][j].getPositionY();
		float y = rMain.maxY()+(g.rowcount-i)*boxlength;
		MoveTo moveto = (MoveTo)MoveTo.make(duration, x1,y,x1,y1).autoRelease();
		Show mShow = (Show)Show.make().autoRelease();
		g.sprites[i][j].runAction(mShow);
		g.sprites[i][j].runAction(moveto);
	}
	
	public void ts_playScreenSound(float dt){
		PubSoundPool.playAction(PubSoundPool.sound_knock);
	}
	
	/**
	 * Picks the combo effect from how many cells the last clear scored: 15 or more plays effect 3,
	 * 12 to 14 effect 2, 8 to 11 effect 1, 6 or 7 effect 4, and fewer plays none. The top two
	 * tiers turn use_new_face off during playEffect so that it adds the fire-up particles. The
	 * flag is set back to true after every call.
	 */
	public void showRender(){
		if(ii_same_clearcount >= 15){
			PubFaceService.use_new_face = false;
			playEffect(3,3);
		}else if (ii_same_clearcount >= 12){
			PubFaceService.use_new_face = false;
			playEffect(2,3);
		}else if (ii_same_clearcount >= 8){
			playEffect(1,3);
		}else if(ii_same_clearcount >= 6){
			playEffect(4,3);
		}
		PubFaceService.use_new_face = true;
	}
	
	public void playClearSound(float dt){
		PubSoundPool.playAction(PubSoundPool.sound_clear);
	}
	
	/**
	 * Maps the burst count of one clear to sounds 1 to 13 in order; any other value, such as the
	 * 14th and later bursts, plays sound 14.
	 */
	public void playClearSound(float dt,int i){
		int rawid = PubSoundPool.sound_14;
		switch (i) {
		case 1:rawid = PubSoundPool.sound_1;break;
		case 2:rawid = PubSoundPool.sound_2;break;
		case 3:rawid = PubSoundPool.sound_3;break;
		case 4:rawid = PubSoundPool.sound_4;break;
		case 5:rawid = PubSoundPool.sound_5;break;
		case 6:rawid = PubSoundPool.sound_6;break;
		case 7:rawid = PubSoundPool.sound_7;break;
		case 8:rawid = PubSoundPool.sound_8;break;
		case 9:rawid = PubSoundPool.sound_9;break;
		case 10:rawid = PubSoundPool.sound_10;break;
		case 11:rawid = PubSoundPool.sound_11;break;
		case 12:rawid = PubSoundPool.sound_12;break;
		case 13:rawid = PubSoundPool.sound_13;break;
		default:
			break;
		}
		PubSoundPool.playAction(rawid); 
	}
	
	
	/**
	 * Walks the grid row by row. For each cell marked 2, it scores the cell at once with
	 * g.of_get_same_score on the running count and schedules its Burst 0.1 s after the previous
	 * one. Down is scheduled at 0.1*clearCount, so for three cells the bursts fire at 0.1, 0.2 and
	 * 0.3 s and Down also at 0.3 s.
	 */
	public void ts_clearDown(float dt,float x,float y){
		clearCount = 0;
	    rawcont = 0;
		for(int i=0; i<g.rowcount; i++){
		 		for(int j=0; j<g.columncount; j++){
		 			if(sametemp[i][j] == 2){
		 				float f = 0.1f+0.1f*clearCount;
		 				clearCount += 1;
		 				
		 				// The count is passed before it goes up, so the first cell scored uses 0.
		 				int point = g.of_get_same_score(ii_same_clearcount);
		 				ii_same_clearcount ++;
		 				
						playScoreAdding(point); 
		 				scheduleOnce(new TargetSelector(this,"Burst(float,int,int,int,float,float)",new Object[]{0,i,j,point,x,y}),f);
		 			}
		 		}
		 	}
		 	scheduleOnce(new TargetSelector(this,"Down(float)",new Object[]{0}),0.1f*clearCount);
	}

	/**
	 * After showRender, g.calculateClearDown fills g.downs with moves whose first pair is the
	 * source cell and second pair the target. Sprites never swap places in the array. Instead,
	 * every sprite first takes the texture and visibility of its cell in the new g.screen. Then
	 * each target sprite is animated from the source cell's position, lifted 0.3 cell, to its own
	 * spot over 0.2 s. clearLeft runs 0.35 s later, or at once when nothing fell.
	 */
	public void Down(float dt){
			showRender();
			g.calculateClearDown();
			float f = 0;
			if(g.downs.size()>0){
				f =1f;
				for(int i=0; i<g.rowcount; i++){
			 		for(int j=0; j<g.columncount; j++){
			 			if(g.screen[i][j] == 0) g.sprites[i][j].setVisible(false);
			 			else g.sprites[i][j].setVisible(true); 
			 			if(!g.sprites[i][j].getTexture().equals(PubTextureManager.pictures[g.screen[i][j]]) )
			 				g.sprites[i][j].setTexture(PubTextureManager.pictures[g.screen[i][j]]);
			 			g.sprites[i][j].cleanup();
			 		}
			 	}
				int size = g.downs.size();
				for(int iii = 0;iii<size;iii++){
					int[] d = g.downs.get(iii);
					WYPoint fPoint = g.sprites[d[0]][d[1]].getAbsolutePosition();
					WYPoint tPoint = g.sprites[d[2]][d[3]].getAbsolutePosition();
					IntervalAction moveDown = (IntervalAction) MoveTo.make(0.2f, fPoint.x, fPoint.y+0.3F*boxlength, tPoint.x, tPoint.y).autoRelease();
					g.sprites[d[2]][d[3]].runAction(moveDown);
				}
			}
			
			scheduleOnce(new TargetSelector(this,"clearLeft(float)",new Object[]{0}),0.35F*f);
		
	}

	/**
	 * Scheduled once per cleared cell; the score label flies from the tap point x, y. The particle
	 * call captures g.screen[i][j] in its argument array before the cell is zeroed below, which is
	 * how it still knows the tile's kind. Swapping that order would pass 0.
	 */
	public void Burst(float dt,int i,int j,int score,float x,float y){
		rawcont ++;
		scheduleOnce(new TargetSelector(this, "showDestroyParticle(float,int,int,int)", 
				new Object[]{0,g.screen[i][j],i,j}));
		
		scheduleOnce(new TargetSelector(this, "playScoreAdding(float,int,float,float,float)", new Object[]{0,score,x,y,0.0F} ));
		
		playClearSound(dt, rawcont);
		g.sprites[i][j].setVisible(false);
		g.screen[i][j] = 0;
		showFree();
	}
	
	/**
	 * Follows the same pattern as Down for horizontal moves. g.calculateClearLeft fills g.lefts,
	 * the sprites take the new board state, and each target sprite slides for 0.3 s from the
	 * source column to its own x at the source row's height. ts_finishCheck follows after 0.4 s,
	 * or at once when no column moved.
	 */
	public void clearLeft(float dt){
		g.calculateClearLeft();
		float f = 0;
		if(g.lefts.size()>0){
			f = 1f;
			for(int i=0; i<g.rowcount; i++){
		 		for(int j=0; j<g.columncount; j++){
		 			if(g.screen[i][j] == 0) g.sprites[i][j].setVisible(false);
		 			else g.sprites[i][j].setVisible(true);
		 			if(!g.sprites[i][j].getTexture().equals(PubTextureManager.pictures[g.screen[i][j]]) )
		 				g.sprites[i][j].setTexture(PubTextureManager.pictures[g.screen[i][j]]);
		 		}
		 	}
			int size = g.lefts.size();
			for(int iii=0;iii<size;iii++){
				int[] d = g.lefts.get(iii);
				WYPoint fPoint = g.sprites[d[0]][d[1]].getAbsolutePosition();
				WYPoint tPoint = g.sprites[d[2]][d[3]].getAbsolutePosition();
				IntervalAction moveleft = (IntervalAction) MoveTo.make(0.3F, fPoint.x, fPoint.y, tPoint.x, fPoint.y).autoRelease();
				g.sprites[d[2]][d[3]].runAction(moveleft);
				showFree();
			}
		}
		
		scheduleOnce(new TargetSelector(this,"ts_finishCheck(float)",new Object[]{0}),0.4F*f);
		showFree();
	}
	
	public void of_play_next_stage_sound(float dt){
		PubSoundPool.playAction(PubSoundPool.sound_isgreat);
	}
	
	/**
	 * Ends the level. Every tile still on the board is removed by tx_clearSingle: the n-th after
	 * 0.1*n s for n up to 10, and all the rest after 1.1 s. ts_finishNextLevel runs 0.5 s after
	 * the last removal and gets 2 + (surplus%10)*0.3 as its wait. For example, 4 leftovers give a
	 * call at 0.9 s with 3.2, and 12 give 1.6 s with 2.6.
	 */
	public void ts_clearEnd(float f){
		surplus = 0;
		soucont = 0;
		for(int i=0;i< g.rowcount;i++){
			for(int j=0;j< g.columncount;j++){
				if(g.screen[i][j] != 0){
					surplus ++;
					float f2 = 0f;
					if(surplus<= 10){
						f2 = surplus*0.1f;
					}else{
						f2 = 1.1f;
					}
					maxDelay = f2;
					// Arguments are the tile kind, row and column, in that order.
					scheduleOnce(new TargetSelector(this, "tx_clearSingle(float,int,int,int)", new Object[]{0,g.screen[i][j],i,j}),f2);
				}
			}
		}
		int awardScore = g.getAwardScore(surplus);
		// The bonus message and its points appear only when g.getAwardScore returns more than
		// zero.
		if(awardScore >0){ 
			numberAwardScore.setVisible(true);
			numberAwardScore.setPosition(rAwardScore.midX(), rAwardScore.midY());
			numberAwardScore.setText(String.format(g.actMain.getString(R.string.msg_clear_bonus_tip), awardScore,surplus));
			WYPoint wp = numberAwardScore.getAbsolutePosition();
			// Adds the bonus to the score first, then flies a label from the message's position.
			playScoreAdding(awardScore);
			playScoreAdding(0,awardScore,wp.x,wp.y,0);
		}
		scheduleOnce(new TargetSelector(this,"ts_finishNextLevel(float)", new Object[]{2+(surplus%10)*0.3f}),maxDelay+0.5F);
	}
	
	/**
	 * Here i carries the tile kind, and j, k carry the row and column, as ts_clearEnd schedules
	 * them.
	 */
	public void tx_clearSingle(float dt,int i,int j,int k){
		soucont ++;
		if(soucont <=10)	playClearSound(0, soucont);
		scheduleOnce(new TargetSelector(this, "showDestroyParticle(float,int,int,int)", new Object[]{0,i,j,k}));
		g.screen[j][k] = 0;
		
		// Texture index 0 matches the emptied cell.
		g.sprites[j][k].setTexture(PubTextureManager.pictures[g.screen[j][k]]);
		g.sprites[j][k].setVisible(false);
		showFree();
	}
	

	
	
	/**
	 * Same argument order: i is the tile kind used for the explosion, and j, k locate the sprite.
	 */
	public void showDestroyParticle(float dt,int i,int j,int k){
		WYPoint wypoint = g.sprites[j][k].getAbsolutePosition();
		addChild(of_get_particle_explorsion(i,wypoint),3);
		showFree();
	}
	

	/**
	 * Entry point for the home button and the back key; it opens the Android system dialog.
	 */
	public void of_AlertDialog(float dt){
		of_AlertDialog_system(0);
	}
	
	/**
	 * AlertDialog is built on the UI thread, so the work is posted through actMain. OK saves
	 * through ts_OKButton and leaves the scene; Cancel only closes the dialog.
	 */
	public void of_AlertDialog_system(float dt){
		g.actMain.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Context mContext= Director.getInstance().getContext();
                new AlertDialog.Builder(mContext) 
                .setTitle("Alert") 
                .setMessage(mContext.getString(exit_msg_id)) 
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                     public void onClick(DialogInterface dialog, int which) {
                    	ts_OKButton(0, null);
                     }
                    }) 
                .setNegativeButton("Cancle",null)    
                .show();
            }
        }); 
	}
	
	/**
	 * Offers the same choice as a dialog drawn with engine nodes. OK calls ts_OKButton with the
	 * dialog, and button index 1 makes the back key act as Cancel.
	 */
	public void of_AlertDialog_wiyun(float dt){
		
		 
		     BitmapFontLabel title = BitmapFontLabel.make(BitmapFont.loadFont(
		                R.raw.bitmapfont2_angelcode_xml, 2), "Alert");
		        title.autoRelease();
		        title.setScale(0.8f, 0.8f);
		        title.setLineSpacing(2);
		        
		        Context context = Director.getInstance().getContext();
		        Label content = Label.make("      " + context.getString(R.string.msg_exit_current_game)+"\n ", 20, 1);
		        content.setColor(new WYColor3B(255,255,0));
		        content.autoRelease();

		        NinePatchSprite bg = NinePatchSprite.make(
		                Texture2D.makePNG(R.drawable.dialog_bg),
		                WYRect.make(DP(130), DP(20), DP(1), DP(1)));
		        bg.autoRelease();
		        
		        Sprite okSprite = Sprite.make(Texture2D.makePNG(R.drawable.dialog_btn));
		        
		        Label okLabel = Label.make("OK", 20);
		        okLabel.setColor(new WYColor3B(96,56,19));
		        okSprite.autoRelease();
		        okLabel.autoRelease();
		        
		        Sprite cancelSprite = Sprite.make(Texture2D.makePNG(R.drawable.dialog_btn));
		        Label cancelLabel = Label.make("Cancel", 20);
		        cancelLabel.setColor(new WYColor3B(96,56,19));
		        cancelSprite.autoRelease();
		        cancelLabel.autoRelease();
		        
		        Dialog dialog = Dialog.make();
		        Dialog dialogWithContent = dialog.setBackground(bg)
		                .setBackgroundPadding(DP(20), DP(20), DP(20), DP(18)).setTitle(title).setContent(content);
		        dialogWithContent.addTwoColumnsButton(okSprite, okLabel,
		                        new TargetSelector(this, "ts_OKButton(float,Object)",
		                                new Object[] { 0f, dialog }), cancelSprite, cancelLabel, null)
		                .setTransition(DialogPopupTransition.make())
		                .setBackKeyEquivalentButtonIndex(1).show(true);
		        dialog.autoRelease();
	}

	/**
	 * Saves with false, whereas ts_fail sets gamestate 4 and saves with true; then it pops the
	 * scene.
	 */
	public void ts_OKButton(float dt,Object object) {
		g.saveGameData(false);
		of_exit();
	}
	

	
	public void ts_fail(float dt){
		ib_can_exit_and_savegame = true;
		g.gamestate = 4;
		g.saveGameData(true);
		of_exit();
	}

	public void of_exit() {
		Director.getInstance().popScene();
	}
	
	/**
	 * f is the wait computed in ts_clearEnd. A passed target slides the next-level sprite down
	 * from the top (effect 11, mode 2) and starts the next level after f. Otherwise the lose
	 * sprite rises from below (effect 12, mode 1), and ts_fail ends the game after f.
	 */
	public void ts_finishNextLevel(float f){
		this.setTouchEnabled(true);
		numberAwardScore.setVisible(false);
		if (g.ibPassCurrentAim) {
			PubFaceService.use_new_face = false;
			playEffect(11, 2);
			PubFaceService.use_new_face = true;
			scheduleOnce(new TargetSelector(this,"ts_beginNextLevel(float)", new Object[]{0}),f);
		} else {
			playEffect(12, 1);
			scheduleOnce(new TargetSelector(this,"ts_fail(float)", new Object[]{0}),f);
		}
	}
	
	

	
	
	/**
	 * Creates one sprite per cell with the texture for g.screen, centered in its cell with a
	 * 2-unit gap. Cell (0, 0) sits half a cell right of rMain's left edge and half a cell below
	 * its top plus the xc*13 lift. Row 0 is therefore the top row, which onTouchMain also assumes.
	 */
	public void initSprites(){
		g.sprites = new Sprite[g.rowcount][g.columncount];
		Log.d(getName(), ">>>>>>>>>>>>>>>>rowcount:"+g.rowcount+"   columncount:"+g.columncount);
		for(int k=0;k<g.rowcount;k++){
	 		for(int l=0;l<g.columncount;l++){
	 			g.sprites[k][l] = Sprite.make(PubTextureManager.pictures[g.screen[k][l]]);
	 			float posX = rMain.minX()+(l+0.5F)*boxlength;
	 			float posY = rMain.maxY()+xc*13F-(k+0.5F)*boxlength;
	 				g.sprites[k][l].setPosition(posX, posY);
	 				g.sprites[k][l].setContentSize(boxlength-2,boxlength-2);
	 				g.sprites[k][l].setAutoFit(true);
	 				g.sprites[k][l].setVisible(true);
	 			addChild(g.sprites[k][l]);
	 		}
	 	}
	}
	
	//初始游戏目标分数提示动画
	public void ts_playTargetTip(float t){
		// Blinks the target score with alternating fades that end visible, taking 1 s in total.
		FadeIn fadeIn = (FadeIn)FadeIn.make(0.2f).autoRelease();
		FadeOut fadeOut = (FadeOut)FadeOut.make(0.2f).autoRelease();
		Sequence sequence = (Sequence)Sequence.make(fadeIn,fadeOut,fadeIn,fadeOut,fadeIn).autoRelease();
		numberTargerScore.runAction(sequence);
	}
	
	//播放特效图片音效等 
	public void playEffect(int v ,int i){
		// v chooses what is shown and which sound plays: 1 to 4 are combo sprites, 11 and 12 the
		// level result, and 13 the award label. Values above 10 add a 2 s hold and center
		// coordinates. i chooses the motion: 1 rises from below, 2 drops from above, 3 is a scale
		// burst ending in a fade, and 4 is a single pulse.
		WYSize wySize = Director.getInstance().getWindowSize();
		Sprite currSprite =null;
		Label  currAl = null;
		FiniteTimeAction wyWait = null ;
		FiniteTimeAction show = (FiniteTimeAction)Show.make().autoRelease();
		FiniteTimeAction hide = (FiniteTimeAction)Hide.make().autoRelease();
		Sequence sequence = null;
		float x = 0;
		float y2 = 0;
		float ycenter =0;
		
		switch (v) {
		case 1: currSprite = sprite_combo_2;break;
		case 2: currSprite = sprite_combo_3;break;
		case 3: 
			currSprite = sprite_combo_4;
			PubSoundPool.playAction(PubSoundPool.sound_cheers2);
			break;
		case 4: currSprite = sprite_combo_1;break;
		case 11: currSprite = sprite_effect_nextlevel;PubSoundPool.playAction(PubSoundPool.sound_isgreat);break;
		case 12: currSprite = sprite_effect_lose;PubSoundPool.playAction(PubSoundPool.sound_gameover);break;
		case 13: currAl = numberAwardScore;PubSoundPool.playAction(PubSoundPool.sound_select);break;
		default:
			break;
		}
		
		if(v>10){
			 wyWait = (FiniteTimeAction)DelayTime.make(2).autoRelease();
			 x = rEffectCenterLabel.midX();
			 y2 = rEffectCenterLabel.midY();
			 ycenter = rEffectCenterLabel.size.height/2; 
		}
		FiniteTimeAction moveIn;
		switch (i) {
		case 1:
			sprite_effect_lose.setPosition(x,-1*ycenter);
			 moveIn = MoveTo.make(0.1F, x, -1*ycenter, x, y2);
			 sequence = Sequence.make(show,moveIn,wyWait,hide);
			break;
		case 2:
			sprite_effect_nextlevel.setPosition(x, wySize.height+ycenter);
			moveIn = MoveTo.make(0.3F, x, wySize.height+ycenter, x, y2);
			sequence = Sequence.make(show,moveIn,wyWait,hide);
			break;
		case 3:
			ScaleTo shrink = ScaleTo.make(0.2f, 2.5F, 0.8f);
			ScaleTo grow = ScaleTo.make(0.2f, 0.8F, 1.5f);
			IntervalAction growBack = grow.reverse();
			ScaleTo grow2 = ScaleTo.make(0.2f, 0.8F, 1.5f);
			ScaleTo shrink2 = ScaleTo.make(0.5f, 1.5F, 0.8f);
			
			FadeOut fadeOut = FadeOut.make(1f);
			sequence = (Sequence) Sequence.make(show,shrink ,grow,growBack ,grow2,shrink2,fadeOut,hide).autoRelease();
			break;
		case 4:
			 ScaleTo sc = (ScaleTo) ScaleTo.make(0.5F, 1.0F, 1.2F).autoRelease();
			 IntervalAction scb = sc.reverse();
			 sequence = (Sequence) Sequence.make(show,sc,scb,hide).autoRelease();
			break;
		default:
			break;
		}
		
		if(currSprite!=null){
			currSprite.setAutoFit(true);
			currSprite.setAlpha(255);
			currSprite.runAction(sequence);
		}else if(currAl!=null){
			currAl.runAction(sequence);
		}
		
		// Fire-up particles play only when the caller has cleared use_new_face beforehand, as
		// showRender and ts_finishNextLevel do.
		if( ! PubFaceService.use_new_face){
			particle_manager.ts_play_particle_fireup(1);
		}
	}
	
	/**
	 * The score labels are anchored at their left edge, so the text is centered by estimating its
	 * width as scaleX*DP(20) per character. For example, four digits at scale 0.48 span 38.4 DP
	 * and start 19.2 DP left of the rect center.
	 */
	public void resetNumberCenter(AtlasLabel label,WYRect  rect){
		float f = label.getScaleX()*DP(20)*label.getText().length();
		label.setPosition(rect.midX()-f/2,rect.midY());
	}
	
	public void of_show_message(){
	}
	
	/**
	 * Toggles the music flag, stores it under "ibmusic", and stops or restarts the background
	 * track; then it updates both button textures.
	 */
	public void onButtonMusicClicked(){
		buttonDownImitate(sButtonMusic);
		if(PubSoundPool.ib_music){
			PubSoundPool.ib_music = false;
			PubFun3.of_save_key(g.actMain, "ibmusic", false);
			PubSoundPool.stop();
		}else{
			PubSoundPool.ib_music = true;
			PubFun3.of_save_key(g.actMain, "ibmusic", true);
			PubSoundPool.play(g.actMain, R.raw.bg);
		}
		resetButtonPicStatus();
	}
	
	/**
	 * Toggles the sound-effect flag and stores it under "ibsound"; no sound is started or stopped
	 * here.
	 */
	public void onButtonSoundClicked(){
		buttonDownImitate(sButtonSound);
		if(PubSoundPool.get_sound()){
			PubSoundPool.setSound(false);
			PubFun3.of_save_key(g.actMain, "ibsound", false);
		}else{
			PubSoundPool.setSound(true);
			PubFun3.of_save_key(g.actMain, "ibsound", true);
		}
		resetButtonPicStatus();
	}
	
	public void resetButtonPicStatus(){
		Texture2D texture2d = PubTextureManager.button_music;
		if(!PubSoundPool.ib_music)  texture2d = PubTextureManager.button_music_disabled;
		sButtonMusic.setTexture(texture2d);
		texture2d = PubTextureManager.button_sound;
		if(!PubSoundPool.get_sound())  texture2d = PubTextureManager.button_sound_disabled;
		sButtonSound.setTexture(texture2d);
	}
	

	
	/**
	 * Registers each glyph rectangle of the number texture in the char map under a character code.
	 * AtlasLabels made with mCharMap and texture2d can draw only the characters mapped here.
	 */
	private void createNumber(){
		mCharMap = CharMap.make();
		mCharMap.mapChar(WYRect.make(0,0,DP(26),DP(28)), 50);
		mCharMap.mapChar(WYRect.make(DP(260),0,DP(19),DP(28)), 49);
		mCharMap.mapChar(WYRect.make(DP(26),0,DP(26),DP(28)), 51);
		mCharMap.mapChar(WYRect.make(DP(52),0,DP(26),DP(28)), 52);
		mCharMap.mapChar(WYRect.make(DP(78),0,DP(26),DP(28)), 53);
		mCharMap.mapChar(WYRect.make(DP(104),0,DP(26),DP(28)), 54);
		mCharMap.mapChar(WYRect.make(DP(130),0,DP(26),DP(28)), 55);
		mCharMap.mapChar(WYRect.make(DP(156),0,DP(26),DP(28)), 56); 
		mCharMap.mapChar(WYRect.make(DP(182),0,DP(26),DP(28)), 57);
		mCharMap.mapChar(WYRect.make(DP(208),0,DP(26),DP(28)), 48);
		mCharMap.mapChar(WYRect.make(DP(234),0,DP(26),DP(28)), 43);
		mCharMap.autoRelease();
		texture2d = PubTextureManager.number;
		}
	
	/**
	 * Numbers are scaled to 0.576 on screens wider than 480 units and to 0.48 otherwise. The award
	 * message is a plain Label that stays hidden until a bonus. The selecting score pulses forever
	 * between scales 1.2 and 0.9, taking 0.5 s each way.
	 */
	private void createNumberShow(){
		numberMaxScore = AtlasLabel.make("0",texture2d,mCharMap);
		numberAwardScore = Label.make("", DP(14), 3);
		numberAwardScore.setColor(WYColor3B.make(255, 233, 2));
		numberCurrentScore = AtlasLabel.make("0",texture2d,mCharMap);
		numberLevel =AtlasLabel.make("0",texture2d,mCharMap);
		numberTargerScore = AtlasLabel.make("0",texture2d,mCharMap);
		numberScoreSelecting = AtlasLabel.make("0",texture2d,mCharMap);

		numberMaxScore.setAnchor(0, 0.5F);
		numberCurrentScore.setAnchor(0, 0.5F);
		numberLevel.setAnchor(0.5F, 0.5F);
		numberTargerScore.setAnchor(0, 0.5F);
		numberScoreSelecting.setAnchor(0.5F, 0.5F);
		numberAwardScore.setAnchor(0.5F, 0.5F);
		
		numberMaxScore.setPosition(rHighScoreText.midX(),rHighScoreText.midY());
		numberMaxScore.setContentSize(rHighScoreText.size.width,rHighScoreText.size.height);
		numberMaxScore.setAlignment(2);
		numberCurrentScore.setPosition(rScoreText.midX(),rScoreText.midY());
		numberLevel.setPosition(rLevelText.midX(),rLevelText.midY());
		numberTargerScore.setPosition(rTargetText.midX(),rTargetText.midY());
		numberScoreSelecting.setPosition(rScoreSelecting.midX(),rScoreSelecting.midY());
		numberAwardScore.setPosition(rAwardScore.midX(),rAwardScore.midY());
		
		numberScoreSelecting.setContentSize(rScoreSelecting.size.width,rScoreSelecting.size.height);
		numberAwardScore.setContentSize(rAwardScore.size.width,rAwardScore.size.height);
		
		numberMaxScore.autoRelease();
		numberCurrentScore.autoRelease();
		numberLevel.autoRelease();
		numberTargerScore.autoRelease();
		numberAwardScore.autoRelease();
		numberScoreSelecting.autoRelease();
		
		addChild(numberMaxScore,1);
		addChild(numberCurrentScore,1);
		addChild(numberLevel,1);
		addChild(numberTargerScore,1);
		addChild(numberAwardScore,1);
		addChild(numberScoreSelecting,1);
		WYSize wySize = Director.getInstance().getWindowSize();
		float f = wySize.width/480;
		float s = 1.2F*0.48F;
		if(f<=1){
			s=0.48F;
		} 
		numberCurrentScore.setScale(s);
		numberLevel.setScale(s);
		numberTargerScore.setScale(s);
		numberMaxScore.setScale(s);
		numberAwardScore.setVisible(false);
		
		ScaleTo  sc = (ScaleTo) ScaleTo.make(0.5F, 1.2F, 0.9F).autoRelease();
		IntervalAction scb = (IntervalAction) sc.reverse().autoRelease();
		Action action = (Action) RepeatForever.make( (IntervalAction) Sequence.make(sc, scb).autoRelease() ).autoRelease();
		
		numberScoreSelecting.runAction(action);
		resetNumberShow();
	}
	
	/**
	 * Redraws every number from g; the selecting score is shown only while a group is selected
	 * (downtimes 1). The three left-anchored labels are recentered after each text change, because
	 * their width changes with the digit count.
	 */
	public void resetNumberShow(){

		numberMaxScore.setText(String.format("%d",g.score_max));
		numberCurrentScore.setText(String.format("%d",g.score_current));
		numberLevel.setText(String.format("%d", g.gamelevel));
		numberTargerScore.setText(String.format("%d", g.score_target));
		
		numberScoreSelecting.setText(String.format("%d", g.score_selecting));
		
		if(g.downtimes == 1){
			numberScoreSelecting.setVisible(true);
		}else{
			numberScoreSelecting.setVisible(false);
		}
		
		resetNumberCenter(numberCurrentScore,rScoreText);
		resetNumberCenter(numberMaxScore,rHighScoreText);
		resetNumberCenter(numberTargerScore,rTargetText);
		
		
	}
	
	/**
	 * Places a full-screen background at z 0, then the top panel and the target backdrop from
	 * their rects.
	 */
	private void setGameBackground(){
		WYSize size = Director.getInstance().getWindowSize();
		Sprite sbg = Sprite.make(PubTextureManager.bg_game);
		sbg.autoRelease();
		sbg.setAnchor(0, 0);
		sbg.setPosition(0, 0);
		sbg.setContentSize(size.width,size.height);
		sbg.setAutoFit(true);
		addChild(sbg,0);
		
		
		of_create_label_sprite(rtop,PubTextureManager.panel_up, 0);
		of_create_label_sprite(rTarget_bg,PubTextureManager.top_target_bg, 0);
	}
	
	/**
	 * Makes a clickable Button from a PNG resource id, sized and placed in r, that calls the
	 * method named by name on this layer.
	 */
	public Button createButton(WYRect r,int id,String name){
		Sprite sCurrent = Sprite.make(Texture2D.makePNG(id));
		sCurrent.setAutoFit(true);
		sCurrent.autoRelease();
		Button b = Button.make(sCurrent, null, null,null,this, name);
		b.setPosition(r.midX(), r.midY());
		b.setContentSize(r.size.width, r.size.height);
		b.setTextureRect(r, null, null, null);
		b.setClickScale(1.2f);
		addChild(b,1);
		b.autoRelease();
		return b;
	}
	

	
	/**
	 * Brings the existing sprites back in line with g.screen. Empty cells are hidden, and cells of
	 * a selected group get the selected texture. Every sprite is put back in its cell, which
	 * removes offsets left by fall, slide or jump actions. If there is no grid yet, it is built
	 * first.
	 */
	public void resetSprites()
	{
		if(g.sprites == null) initSprites();
	 	for(int i =0;i<g.rowcount;i++){
	 		for(int j=0;j<g.columncount;j++){	 			
	 			if(g.screen[i][j]<=0){
	 				g.sprites[i][j].setVisible(false);
	 			}else{
	 				if(g.downtimes==1&&g.isInSamed(i, j))
	 				g.sprites[i][j].setTexture(PubTextureManager.pictures_selected[g.screen[i][j]]);
	 				else
	 		 			g.sprites[i][j].setTexture(PubTextureManager.pictures[g.screen[i][j]]);
	 		 		g.sprites[i][j].setVisible(true);
	 			}
	 			float x = rMain.minX()+(j+0.5F)*boxlength;
	 			float y = rMain.maxY()+xc*13-(i+0.5F)*boxlength;
	 			g.sprites[i][j].setPosition(x, y);
	 		}
	 	}
	}
	
	/**
	 * Each rect is tested on its own, so a point inside more than one rect fires each of their
	 * actions.
	 */
	public void onTouchButton(WYPoint w){
		if (rButtonMusic.containsPoint(w)) {
			onButtonMusicClicked();
		}
		if (rButtonSound.containsPoint(w)) {
			onButtonSoundClicked();
		}
		
		if (rButtonHome.containsPoint(w)) {
			of_AlertDialog(0);
		}
	}
	
	/**
	 * The back key is always consumed; it opens the exit dialog only before the end sequence
	 * starts.
	 */
	public boolean wyKeyDown(KeyEvent keyEvent) {  
	    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
	    	if(!isCurrentEnd) of_AlertDialog(0);
	        return true;  
	    } else { 
	        return super.wyKeyDown(keyEvent);  
	    }        
	}  
	
	/**
	 * The row is counted down from the top of rMain and the column from its left; with 48-unit
	 * cells, a touch 100 units below the top and 60 from the left is cell (2, 1). With a group
	 * already selected, a tap on any nonzero mark in the saved grid clears it. A tap elsewhere
	 * drops the selection and is treated as a fresh tap, which selects the group only if
	 * g.findSame finds more than one cell.
	 */
	public void onTouchMain(WYPoint w){
		if(rMain.containsPoint(w)){
			float fw = w.x - rMain.minX();
			int i = (int) ((rMain.maxY()-w.y)/boxlength);
			int j = (int)(fw/boxlength);
			if(i>=0&&i<g.rowcount&&j>=0&&j<g.columncount){
				if(g.downtimes==1){
					// Restores g.same to the selection made by the previous tap before that
					// selection is tested.
					g.same =sametemp;
					if(sametemp[i][j]!=0){
						actionClear(w.x,w.y);
						return;
					}else{
						sametemp=null;
						g.downtimes = 0;
					}
				}
				if(g.findSame(i,j)>1){
					g.downtimes=1;
					sametemp=g.same;
					resetSprites();
					off_action_same_updown();
					g.score_selecting = g.getSameScore();
					resetNumberShow();
					
				}else{
					sametemp=g.same;
					resetSprites();
					resetNumberShow();
				}
			}
		}
	}
	
	/**
	 * Plays the select sound and makes each selected tile hop once by a tenth of a cell over 0.2
	 * s.
	 */
	private void off_action_same_updown(){
		PubSoundPool.playAction(PubSoundPool.sound_select);
		for (int i = 0; i < g.rowcount; i++) {
			for (int j = 0; j < g.columncount; j++) {
				if (sametemp[i][j] != 2) {
					continue;
				}
				 
				JumpBy jumpby = (JumpBy)JumpBy.make(0.2F, 0.0F, 0.0F, 0.1F*boxlength, 1).autoRelease();
				g.sprites[i][j].runAction(jumpby);
				
			}
		}
	}

	/**
	 * The touch is converted to GL coordinates, with the origin at the bottom left, before the
	 * board and button checks; the event is always claimed.
	 */
	public boolean wyTouchesBegan(MotionEvent event){
		WYPoint w = Director.getInstance().convertToGL(event.getX(),event.getY());
		onTouchMain(w);
		onTouchButton(w);
		return true;
	}
	
	public void jOnEnter(){
		
	}

	
	public void jOnEnterTransitionDidFinish(){
	}
	public void jDraw() {
	}

	public void jOnExit() {
	}
	
}
