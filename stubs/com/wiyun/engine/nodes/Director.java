// Stand-in for the WiEngine engine class Director (written from the game's calls).
package com.wiyun.engine.nodes;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.List;

/**
 * The one Director: keeps the scene stack (the top scene runs) and hands the view's touches and
 * keys to the running scene's layers. A scene leaving the stack is cleaned up.
 */
public class Director {
	public interface IDirectorLifecycleListener {
		void onDirectorPaused();

		void onDirectorResumed();
	}

	private static final Director INSTANCE = new Director();
	private final List<Scene> scenes = new ArrayList<>();
	private final List<IDirectorLifecycleListener> listeners = new ArrayList<>();
	private Context context;

	public static Director getInstance() {
		return INSTANCE;
	}

	public void attachInView(View view) {
		context = view.getContext();
	}

	public Context getContext() {
		return context;
	}

	public WYSize getWindowSize() {
		DisplayMetrics m = context.getResources().getDisplayMetrics();
		return WYSize.make(m.widthPixels, m.heightPixels);
	}

	/** View coordinates (origin top left) to GL coordinates (origin bottom left). */
	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, getWindowSize().height - y);
	}

	public void addLifecycleListener(IDirectorLifecycleListener l) {
		listeners.add(l);
	}

	/**
	 * Only listeners are told; scheduled selectors keep firing, unlike WiEngine, which halts its
	 * scheduler until resume.
	 */
	public void pause() {
		for (IDirectorLifecycleListener l : new ArrayList<>(listeners)) l.onDirectorPaused();
	}

	public void resume() {
		for (IDirectorLifecycleListener l : new ArrayList<>(listeners)) l.onDirectorResumed();
	}

	public Scene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	/** Starts over with scene as the only one on the stack. */
	public void runWithScene(Scene scene) {
		stopRunning();
		for (Scene s : scenes) s.cleanup();
		scenes.clear();
		start(scene);
	}

	public void pushScene(Scene scene) {
		stopRunning();
		start(scene);
	}

	public void replaceScene(Scene scene) {
		stopRunning();
		if (!scenes.isEmpty()) scenes.remove(scenes.size() - 1).cleanup();
		start(scene);
	}

	/** The last scene is never popped. */
	public void popScene() {
		if (scenes.size() < 2) return;
		stopRunning();
		scenes.remove(scenes.size() - 1).cleanup();
		getRunningScene().notifyEnter(true);
	}

	private void stopRunning() {
		Scene s = getRunningScene();
		if (s != null) s.notifyEnter(false);
	}

	private void start(Scene scene) {
		scenes.add(scene);
		scene.notifyEnter(true);
	}

	/** Touch down and up go to the touch-enabled layers, front to back, until one consumes. */
	public void dispatchTouch(MotionEvent e) {
		int a = e.getActionMasked();
		// Moves and cancels are dropped here; WiEngine also delivers them to layers.
		if (a != MotionEvent.ACTION_DOWN && a != MotionEvent.ACTION_UP) return;
		for (Layer l : layers(false))
			if (a == MotionEvent.ACTION_DOWN ? l.wyTouchesBegan(e) : l.wyTouchesEnded(e)) return;
	}

	/** Answers whether the running scene listens to keys at all. */
	public boolean dispatchKeyDown(KeyEvent e) {
		List<Layer> ls = layers(true);
		for (Layer l : ls) if (l.wyKeyDown(e)) break;
		return !ls.isEmpty();
	}

	private List<Layer> layers(boolean key) {
		List<Node> all = new ArrayList<>();
		List<Layer> out = new ArrayList<>();
		Scene s = getRunningScene();
		if (s != null) s.collect(all);
		for (int i = all.size() - 1; i >= 0; i--) {
			if (!(all.get(i) instanceof Layer)) continue;
			Layer l = (Layer) all.get(i);
			if (key ? l.keyEnabled : l.touchEnabled) out.add(l);
		}
		return out;
	}
}
