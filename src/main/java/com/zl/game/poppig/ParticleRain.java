/*
 * Defines a continuous falling-particle effect from a snow drawable. make() returns an instance
 * sized for 1000 particles. Emitters are spread horizontally across the window and drift down and
 * slightly right under gravity.
 */
package com.zl.game.poppig;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;
import com.zl.game.popgemstone.R;

public class ParticleRain extends QuadParticleSystem {

	  public static ParticleSystem make() {
		  return new ParticleRain();
	  }
	  	  
	protected ParticleRain() {
		this(1000);
	}
	
	protected ParticleRain(int aParticleCount) {
		super(aParticleCount);
		
		
		setDuration(-1);

		// Gravity of (20, -10) pulls particles down and to the right as they fall.
		setParticleGravity(20, -10);

		// Aims straight down (-90 degrees), with 5 degrees of spread either side.
		setDirectionAngleVariance(-90, 5);

		setSpeedVariance(130, 30);

		setRadialAccelerationVariance(0, 1);
		setTangentialAccelerationVariance(0, 1);

		// emit across the whole window width
		setParticlePositionVariance(0, 0 , Director.getInstance().getWindowSize().width/2 , 0);

		setLifeVariance(4.5f, 0);

		setStartSizeVariance(20, 2);

		// At 50 per second with a fixed 4.5 s life, about 225 particles are alive at once, well
		// under the 1000 capacity.
		setEmissionRate(50);
		
		setStartColorVariance(0.7f, 0.8f, 1.0f, 1.0f,0, 0 ,0 ,0);
		setEndColorVariance(0.7f, 0.8f, 1.0f, 0.5f,0, 0 ,0 ,0);

		// The texture is loaded from the drawable resource each time an instance is constructed.
		setTexture(Texture2D.makePNG(R.drawable.snow));

		setBlendAdditive(false);

		setAutoRemoveOnFinish(true);

		autoRelease(true);
	}

}
