// Stand-in for the WiEngine engine class QuadParticleSystem (written from the game's calls).
package com.wiyun.engine.particle;

public abstract class QuadParticleSystem extends ParticleSystem {
	protected QuadParticleSystem(int maxParticles) {
		super(maxParticles);
	}
}
