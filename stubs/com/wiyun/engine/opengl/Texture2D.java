// Stand-in for the WiEngine engine class Texture2D (written from the game's calls).
package com.wiyun.engine.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

/** A decoded drawable's id and pixel size. */
public class Texture2D {
	private final int resourceId, pixelWidth, pixelHeight;

	private Texture2D(int resourceId, int pixelWidth, int pixelHeight) {
		this.resourceId = resourceId;
		this.pixelWidth = pixelWidth;
		this.pixelHeight = pixelHeight;
	}

	/** Fails at once when the drawable cannot be decoded. */
	public static Texture2D makePNG(int drawableId) {
		Bitmap b = BitmapFactory.decodeResource(Director.getInstance().getContext().getResources(), drawableId);
		if (b == null) throw new IllegalArgumentException("cannot decode drawable 0x" + Integer.toHexString(drawableId));
		return new Texture2D(drawableId, b.getWidth(), b.getHeight());
	}

	public int getPixelWidth() {
		return pixelWidth;
	}

	public int getPixelHeight() {
		return pixelHeight;
	}

	public int getResourceId() {
		return resourceId;
	}
}
