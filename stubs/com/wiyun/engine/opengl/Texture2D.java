// Stand-in for the WiEngine engine class Texture2D (written from the game's calls).
package com.wiyun.engine.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

/** A decoded drawable's pixel size. */
public class Texture2D {
	private final int pixelWidth, pixelHeight;

	private Texture2D(int pixelWidth, int pixelHeight) {
		this.pixelWidth = pixelWidth;
		this.pixelHeight = pixelHeight;
	}

	/** Fails at once when the drawable cannot be decoded. */
	public static Texture2D makePNG(int drawableId) {
		Bitmap b = BitmapFactory.decodeResource(Director.getInstance().getContext().getResources(), drawableId);
		if (b == null) throw new IllegalArgumentException("cannot decode drawable 0x" + Integer.toHexString(drawableId));
		return new Texture2D(b.getWidth(), b.getHeight());
	}

	public int getPixelWidth() {
		return pixelWidth;
	}

	public int getPixelHeight() {
		return pixelHeight;
	}
}
