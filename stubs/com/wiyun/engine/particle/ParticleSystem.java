// Stand-in for the WiEngine engine class ParticleSystem (written from the game's calls).
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

/** Keeps its settings; no particle is emitted. */
public abstract class ParticleSystem extends Node {
	private final int maxParticles;
	private float duration, life, lifeVar, emissionRate;
	private float[] gravity, direction, speed, radialAccel, tangentialAccel, position, startSize, startColor, endColor;
	private Texture2D texture;
	private boolean blendAdditive, autoRemove;

	protected ParticleSystem(int maxParticles) {
		this.maxParticles = maxParticles;
	}

	private static float[] f(float... v) {
		return v;
	}

	public int getMaxParticleCount() {
		return maxParticles;
	}

	public void setDuration(float d) {
		duration = d;
	}

	public void setLifeVariance(float life, float var) {
		this.life = life;
		lifeVar = var;
	}

	public float getLife() {
		return life;
	}

	public void setEmissionRate(float rate) {
		emissionRate = rate;
	}

	public void setParticleGravity(float x, float y) {
		gravity = f(x, y);
	}

	public void setDirectionAngleVariance(float angle, float var) {
		direction = f(angle, var);
	}

	public void setSpeedVariance(float speed, float var) {
		this.speed = f(speed, var);
	}

	public void setRadialAccelerationVariance(float accel, float var) {
		radialAccel = f(accel, var);
	}

	public void setTangentialAccelerationVariance(float accel, float var) {
		tangentialAccel = f(accel, var);
	}

	public void setParticlePositionVariance(float x, float y, float varX, float varY) {
		position = f(x, y, varX, varY);
	}

	public void setStartSizeVariance(float size, float var) {
		startSize = f(size, var);
	}

	public void setStartColorVariance(float r, float g, float b, float a, float rVar, float gVar, float bVar, float aVar) {
		startColor = f(r, g, b, a, rVar, gVar, bVar, aVar);
	}

	public void setEndColorVariance(float r, float g, float b, float a, float rVar, float gVar, float bVar, float aVar) {
		endColor = f(r, g, b, a, rVar, gVar, bVar, aVar);
	}

	public void setTexture(Texture2D tex) {
		texture = tex;
	}

	public void setBlendAdditive(boolean additive) {
		blendAdditive = additive;
	}

	/**
	 * Stored only: the node is never removed, unlike WiEngine, which detaches it once emission
	 * ends.
	 */
	public void setAutoRemoveOnFinish(boolean remove) {
		autoRemove = remove;
	}
}
