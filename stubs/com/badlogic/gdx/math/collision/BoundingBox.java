package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/** Stand-in for the engine's axis-aligned bounding box. */
public class BoundingBox {
	public final Vector3 min = new Vector3(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
	public final Vector3 max = new Vector3(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);

	/** Grows the box to hold a point. */
	public BoundingBox ext(float x, float y, float z) {
		min.a(Math.min(min.a, x), Math.min(min.b, y), Math.min(min.c, z));
		max.a(Math.max(max.a, x), Math.max(max.b, y), Math.max(max.c, z));
		return this;
	}

	/** Transforms the box by a matrix; the result bounds the eight transformed corners. */
	public BoundingBox a(Matrix4 matrix) {
		Vector3 lo = min.a(), hi = max.a();
		min.a(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
		max.a(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
		for (int i = 0; i < 8; i++) {
			Vector3 p = new Vector3((i & 1) == 0 ? lo.a : hi.a, (i & 2) == 0 ? lo.b : hi.b, (i & 4) == 0 ? lo.c : hi.c).a(matrix);
			ext(p.a, p.b, p.c);
		}
		return this;
	}

	/** Whether the point lies inside the box. */
	public boolean a(Vector3 p) {
		return p.a >= min.a && p.a <= max.a && p.b >= min.b && p.b <= max.b && p.c >= min.c && p.c <= max.c;
	}
}
