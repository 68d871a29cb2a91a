/*
 * Shared helpers for the game's layers. Sprites are centred on a rect's middle, sized to it, and
 * added to this layer or to a parent sprite. For delayed removal, get_tag hands out numbers from a
 * counter shared by all layers. removeByTime then schedules ts_removeByTag by name to drop the
 * child with that tag.
 */
package com.zl.game.poppig;

import com.cp.ok.main.log.MyLog;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Base of the game's layers: sprites that fill a rect, button feedback, particle effects, child
 * tags removed after a delay, and dp to pixel conversion.
 */
public class PubLayer extends Layer {
	// Ready before a subclass constructor body runs.
	public ParticleManager particle_manager = new ParticleManager(this);

	/**
	 * Static, so tags stay unique across every layer instance; the first tag handed out is 1001.
	 */
	static int ii_tag = 1000;

	/**
	 * A sprite filling rect, added to this layer at z 1, or at z.
	 */
	public Sprite of_create_label_sprite(WYRect rect, Texture2D texture) {
		return of_create_label_sprite(rect, texture, 1);
	}

	public Sprite of_create_label_sprite(WYRect rect, Texture2D texture, int z) {
		Sprite sprite = of_make_sprite(rect, texture);
		addChild(sprite, z);
		return sprite;
	}

	/**
	 * A sprite filling rect, where rect is relative to the parent sprite's lower left corner.
	 */
	public Sprite of_create_label_sprite(Sprite parent, WYRect rect, Texture2D texture) {
		Sprite sprite = of_make_sprite(rect, texture);
		parent.addChild(sprite, 1);
		return sprite;
	}

	private Sprite of_make_sprite(WYRect rect, Texture2D texture) {
		Sprite sprite = Sprite.make(texture);
		// A rect at (100,400) of size 280 by 150 centres the sprite at (240,475).
		sprite.setPosition(rect.midX(), rect.midY());
		sprite.setContentSize(rect.size.width, rect.size.height);
		sprite.setAutoFit(true);
		sprite.autoRelease();
		return sprite;
	}

	/**
	 * Press feedback: a short scale pulse and the select sound (played only when sound is on).
	 */
	public void buttonclick(Sprite sprite) {
		buttonDownImitate(sprite);
		PubSoundPool.playAction(PubSoundPool.sound_select);
	}

	public void buttonDownImitate(Sprite s){
		 // Scales up by 1.2 over 0.1 s, then back by the reverse action, so the sprite ends at its
		 // original size.
		 IntervalAction st = (IntervalAction) ScaleBy.make(0.1f, 1.2F).autoRelease();
		 IntervalAction stb = (IntervalAction) st.reverse().autoRelease();
		 s.runAction((IntervalAction) Sequence.make(st,stb).autoRelease());  
	}

	/**
	 * A short burst at point in the colour of a cleared block of the given type.
	 */
	public ParticleSystem of_get_particle_explorsion(int type, WYPoint point) {
		ParticleSystem p = new ParticleFlower(12);
		p.setDuration(0.3f);
		// type indexes PubTextureManager.pictures, so it must be a cell colour from 0 to 5.
		p.setTexture(PubTextureManager.pictures[type]);
		p.setPosition(point.x, point.y);
		return p;
	}

	/**
	 * v dp in pixels: DP(20) is 20 at density 1.
	 */
	public float DP(float v) {
		// At density 1.5, DP(20) gives 30.
		return v * Director.getInstance().getContext().getResources().getDisplayMetrics().density;
	}

	public int get_tag() {
		return ++ii_tag;
	}

	public void removeByTime(float delay, int tag) {
		// The 0 fills dt, and tag becomes the int argument; this string must stay in step with the
		// signature of ts_removeByTag.
		scheduleOnce(new TargetSelector(this, "ts_removeByTag(float,int)", new Object[] { 0, tag }), delay);
	}

	public void ts_removeByTag(float dt, int tag) {
		removeChildByTag(tag, true);
	}

	public void showFree() {
		MyLog.d(getName(), "free heap:" + Runtime.getRuntime().freeMemory());
	}
}
