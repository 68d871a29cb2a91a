/*
 * Computes screen-layout rectangles for the timed game layer and the normal game layer from the
 * window size, using a 480-unit-wide design scaled by xc. Both methods do nothing unless
 * use_new_face is true. Both write the shared static c_bottom, so its value reflects whichever
 * method ran last. Several widgets are parked as 1x1 rectangles at (-100, -100), outside the
 * window.
 */
package com.zl.game.poppig;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;

public class PubFaceService {
	
	/* 是否使用新的界面尺寸 */
	public static boolean use_new_face = true;
	
	static float c_bottom = 75;
	
	/**
	 * Requires rMain to be set and g.columncount to be non-zero on entry. boxlength1 takes the
	 * per-column width from the rMain present before this call, while boxlength is recomputed
	 * below from the new rMain.
	 */
	public static void layerGameInitRect(TimeLayerGame aLayerGame) {
		if(use_new_face) {
			final WYSize s = Director.getInstance().getWindowSize();
			
			float xc = s.width/480;
			aLayerGame.xc=xc;
			
			// Vertical sizes near the board scale with width, so the 480x480 design board stays
			// square. yc0 scales with height and is used for the top bar.
			float yc = xc;
			float yc0 = s.height/800;
			
			aLayerGame.boxlength = aLayerGame.rMain.size.width  / aLayerGame.g.columncount;
			aLayerGame.boxlength1 = aLayerGame.boxlength ;
			
			// wider (shorter) screens move the board further down
			c_bottom = 0;
			// With a 480x800 window the ratio is 0.6, so c_bottom stays 0. With 720x1080 the ratio
			// is about 0.667, giving 55 * 1.5 = 82.5. Above 0.7, c_bottom is 75 * yc, which puts
			// the board at y = 0.
			float scal = s.width /s.height;
			if(scal > 0.7f) {
				c_bottom = 75f * yc;
			}else if (scal  >= 0.66f) {
				c_bottom = 55f * yc;
			}
			
			aLayerGame.rMain = WYRect.make(0,75*yc-c_bottom,480*xc,480*yc);
			
			aLayerGame.rTarget_bg = WYRect.make(0,aLayerGame.rMain.minY() , 480*xc, 600*xc );
			aLayerGame.rJindu = WYRect.make(0,aLayerGame.rMain.maxY()+13*xc,480*xc,35*xc);
			aLayerGame.boxlength = aLayerGame.rMain.size.width  / aLayerGame.g.columncount;
			
			aLayerGame.rPassPicture = WYRect.make(310*xc,580*yc-c_bottom, 183*xc,113*yc);
			
			float top_height = 94;
			aLayerGame.rtop = WYRect.make(0,716*yc0, 480*xc, top_height*yc);
			// Parks the lower bar off screen so it neither shows nor receives hits.
			aLayerGame.rbelow = WYRect.make(-100,-100, 1,1);
			aLayerGame.rHighScoreText = WYRect.make(340*xc,730*yc0,110*xc,24*yc);
			aLayerGame.rScoreText = WYRect.make(183*xc,730*yc0,110*xc,24*yc);
			aLayerGame.rLevelText = WYRect.make(52*xc,730*yc0,60*xc,24*yc);
			aLayerGame.rScoreSelecting = WYRect.make(0,577*yc-c_bottom,s.width, 50*yc);
			aLayerGame.rTargetText = WYRect.make(183*xc, aLayerGame.rMain.maxY() + 45*xc, 128*xc, 35*yc);
			// The finish-score and centre-effect rectangles are fractions of the window rather
			// than design units, so they stay centred on any aspect ratio.
			aLayerGame.rFinishScoreText = WYRect.make(0.2f*s.width,0.5f*s.height,0.6f*s.width,0.2f*s.width);
			aLayerGame.rEffectCenterLabel = WYRect.make(0.1f*s.width,0.5f*s.height-0.15f*s.width,0.8f*s.width,0.3f*s.width);
			aLayerGame.rPause = WYRect.make(13*xc, aLayerGame.rMain.maxY() + 45*xc, 60*xc,60*yc);
			aLayerGame.rHome = WYRect.make(75*xc, aLayerGame.rMain.maxY() + 45*xc, 60*xc, 60*yc);

		}
		
	}
	
	/**
	 * Same layout as the timed version, but without the progress, pause and home rectangles. Sound
	 * and music buttons are parked off screen, and rButtonHome is smaller. The centre-effect
	 * height uses a quarter of the window height instead of a share of the width.
	 */
	public static void layerGameNomalInitRect(LayerGame aLayerGame) {
		if(use_new_face) {
			final WYSize s = Director.getInstance().getWindowSize();
			
			float xc = s.width/480;
			aLayerGame.xc=xc;
			
			float yc = xc;
			float yc0 = s.height/800;
			
			// wider (shorter) screens move the board further down
			c_bottom = 0;
			float scal = s.width /s.height;
			if(scal > 0.7f) {
				c_bottom = 75f * yc;
			}else if (scal  >= 0.66f) {
				c_bottom = 55f * yc;
			}
			
			aLayerGame.rMain = WYRect.make(0,75*yc-c_bottom,480*xc,480*yc);
			aLayerGame.rTarget_bg = WYRect.make(0,aLayerGame.rMain.minY() , 480*xc, 600*xc );
			aLayerGame.boxlength = aLayerGame.rMain.size.width  / aLayerGame.g.columncount;
			aLayerGame.rPassPicture = WYRect.make(310*xc,580*yc-c_bottom, 183*xc,113*yc);
			
			float top_height = 94;
			aLayerGame.rtop = WYRect.make(0,716*yc0, 480*xc, top_height*yc);
			aLayerGame.rbelow = WYRect.make(-100,-100, 1,1);
			aLayerGame.rHighScoreText = WYRect.make(340*xc,730*yc0,110*xc,24*yc);
			aLayerGame.rScoreText = WYRect.make(183*xc,730*yc0,110*xc,24*yc);
			aLayerGame.rLevelText = WYRect.make(52*xc,730*yc0,60*xc,24*yc);
			aLayerGame.rScoreSelecting = WYRect.make(0,577*yc-c_bottom,s.width, 50*yc);
			aLayerGame.rTargetText = WYRect.make(183*xc, aLayerGame.rMain.maxY() + 45*xc, 128*xc, 35*yc);
			
			aLayerGame.rButtonSound = WYRect.make(-100, -100, 1,1);
			aLayerGame.rButtonMusic = WYRect.make(-100, -100, 1,1);
			aLayerGame.rButtonHome = WYRect.make(75*xc, aLayerGame.rMain.maxY() + 45*xc, 45*xc, 44*yc);
			
			aLayerGame.rFinishScoreText = WYRect.make(0.2f*s.width,0.5f*s.height,0.6f*s.width,0.2f*s.width);
			aLayerGame.rEffectCenterLabel = WYRect.make(0.1f*s.width,0.5f*s.height-0.15f*s.width,0.8f*s.width,0.25f*s.height);

		}
		
	}
}
