/*
 * Sets up a game activity in a fixed order. It attaches the Director to a new GL view and
 * registers the lifecycle listener. It then loads textures and sounds and restores the music and
 * sound switches. Last, it runs the first scene built by createLayer. Textures come before
 * createLayer because layers read PubTextureManager fields while they are constructed.
 */
package com.zl.game.poppig;

import android.app.Activity;
import android.os.Bundle;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

/**
 * Base activity of the game. It shows the engine's view, loads textures and sounds, reads the
 * music and sound switches and runs a scene holding createLayer(). The Director pauses and resumes
 * with the activity, and tells this activity through the lifecycle listener.
 */
public abstract class PubWiEngineActivity extends Activity implements Director.IDirectorLifecycleListener {
	protected WYGLSurfaceView mGLSurfaceView;

	protected abstract Layer createLayer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new WYGLSurfaceView(this);
		setContentView(mGLSurfaceView);
		Director.getInstance().attachInView(mGLSurfaceView);
		Director.getInstance().addLifecycleListener(this);

		PubTextureManager.of_init();
		PubSoundPool.preLoad(this);
		// Saved by LayerGame's switches; a key never saved reads as on.
		PubSoundPool.ib_music = PubFun3.of_get_key(this, "ibmusic");
		PubSoundPool.ib_sound = PubFun3.of_get_key(this, "ibsound");

		Scene scene = Scene.make();
		scene.addChild(createLayer());
		scene.autoRelease(true);
		// runWithScene starts the first scene; later screens are pushed over it, as LayerStart
		// does.
		Director.getInstance().runWithScene(scene);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Director.getInstance().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Director.getInstance().resume();
	}
}
