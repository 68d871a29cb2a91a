/*
 * Adds particle effects, centred on the window, to the layer it was built with. These are a
 * starlight flower of n particles at z 1, or a half-second 30-particle burst with the fireup
 * texture at z 3. ts_play_particle_fireup has the float signature of a scheduled callback.
 */
package com.zl.game.poppig;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYSize;

/**
 * The particle effects of one layer: the starlight of the choosers and the burst of a passed
 * target.
 */
public class ParticleManager {
	PubLayer layer;

	public ParticleManager(PubLayer aLayer) {
		layer = aLayer;
	}

	public void of_play_particle_starlight(int n) {
		of_add(new ParticleFlower(n), 1);
	}

	public void ts_play_particle_fireup(float dt) {
		ParticleSystem p = new ParticleFlower(30);
		p.setDuration(0.5f);
		p.setTexture(PubTextureManager.particle_fireup1);
		of_add(p, 3);
	}

	private void of_add(ParticleSystem p, int z) {
		WYSize s = Director.getInstance().getWindowSize();
		p.setPosition(s.width / 2, s.height / 2);
		layer.addChild(p, z);
	}
}
