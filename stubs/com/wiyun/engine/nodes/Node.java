// Stand-in for the WiEngine engine class Node (written from the game's calls).
package com.wiyun.engine.nodes;

import android.os.Handler;
import android.os.Looper;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYObject;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

/** A tree node; children are kept in draw order (by z, then insertion). Nothing is drawn. */
public class Node extends WYObject {
	private final List<Node> children = new ArrayList<>();
	private Node parent;
	private int z, tag = -1, alpha = 255;
	private float x, y, anchorX = 0.5f, anchorY = 0.5f, width, height, scaleX = 1, scaleY = 1;
	private boolean visible = true;
	private WYColor3B color;
	private INodeVirtualMethods virtualMethods;
	// cleanup() moves it on, which drops the selectors scheduled before
	private int epoch;

	@Override
	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean b) {
		return this;
	}

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		addChild(child, z, -1);
	}

	public void addChild(Node child, int z, int tag) {
		child.parent = this;
		child.z = z;
		child.tag = tag;
		int i = children.size();
		while (i > 0 && children.get(i - 1).z > z) i--;
		children.add(i, child);
	}

	public Node getChildByTag(int tag) {
		for (Node c : children) if (c.tag == tag) return c;
		return null;
	}

	public void removeChildByTag(int tag, boolean cleanup) {
		Node c = getChildByTag(tag);
		if (c == null) return;
		children.remove(c);
		c.parent = null;
		if (cleanup) c.cleanup();
	}

	public List<Node> getChildren() {
		return new ArrayList<>(children);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setContentSize(float w, float h) {
		width = w;
		height = h;
	}

	public float getWidth() {
		return width;
	}

	public void setScale(float s) {
		setScale(s, s);
	}

	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	public float getScale() {
		return scaleX;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setAlpha(int a) {
		alpha = a;
	}

	public void setColor(WYColor3B c) {
		color = c;
	}

	/** The position in scene coordinates: each parent's lower left corner is its local origin. */
	public WYPoint getAbsolutePosition() {
		float ax = x, ay = y;
		for (Node n = parent; n != null; n = n.parent) {
			ax = n.x + (ax - n.anchorX * n.width) * n.scaleX;
			ay = n.y + (ay - n.anchorY * n.height) * n.scaleY;
		}
		return WYPoint.make(ax, ay);
	}

	public String getName() {
		return getClass().getSimpleName();
	}

	/** Actions take effect at once: the node gets the action's end state. */
	public void runAction(Action action) {
		action.applyTo(this);
	}

	public void scheduleOnce(TargetSelector ts) {
		scheduleOnce(ts, 0);
	}

	public void scheduleOnce(final TargetSelector ts, float delay) {
		final int e = epoch;
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (e == epoch) ts.invoke();
		}, Math.round(delay * 1000));
	}

	/** Drops the selectors still scheduled on this node and its children. */
	public void cleanup() {
		epoch++;
		for (Node c : children) c.cleanup();
	}

	public void setJavaVirtualMethods(INodeVirtualMethods m) {
		virtualMethods = m;
	}

	void notifyEnter(boolean enter) {
		if (virtualMethods != null) {
			// jOnEnterTransitionDidFinish and jDraw are never called here, unlike WiEngine.
			if (enter) virtualMethods.jOnEnter();
			else virtualMethods.jOnExit();
		}
		for (Node c : getChildren()) c.notifyEnter(enter);
	}

	/** Adds this tree to out in draw order: children below z 0, this node, the other children. */
	void collect(List<Node> out) {
		for (Node c : children) if (c.z < 0) c.collect(out);
		out.add(this);
		for (Node c : children) if (c.z >= 0) c.collect(out);
	}
}
