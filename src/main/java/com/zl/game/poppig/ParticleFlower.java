/*
 * Defines a continuous additive-blended particle emitter using the star texture, with make()
 * returning a 50-particle instance.
 */
package com.zl.game.poppig;

import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleFlower extends QuadParticleSystem {

	protected ParticleFlower() {
		this(50);
	}

	protected ParticleFlower(int aFlowerCount) {
		super(aFlowerCount);

		setDuration(-1);

		// A 90 degree base angle with 270 degrees of variance lets particles leave in any
		// direction.
		setDirectionAngleVariance(90, 270);

		setSpeedVariance(180, 80);

		setRadialAccelerationVariance(-160, 0);
		setTangentialAccelerationVariance(10, 0);

		setLifeVariance(6, 2);

		setStartSizeVariance(20, 6);

		// Rate equals capacity divided by base life, so 50 / 6 is about 8.3 particles per second,
		// enough to keep roughly the full pool alive.
		setEmissionRate(getMaxParticleCount() / getLife());

		setStartColorVariance(0.5f, 0.5f, 0.5f, 1.0f, 0.5f, 0.5f, 0.5f, 0.5f);
		setEndColorVariance(0, 0, 0, 0.5f, 0, 0, 0, 0);

		setTexture(PubTextureManager.particle_stars1);

		setBlendAdditive(true);

		setAutoRemoveOnFinish(true);

		autoRelease(true);
	}

	public static ParticleSystem make() {
		return new ParticleFlower();
	}

}
