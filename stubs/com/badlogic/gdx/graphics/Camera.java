package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * Stand-in for the engine's camera: a position, b direction, c up, e the view matrix, h the near
 * plane. It keeps what the code sets; applying it to the GL draws nothing.
 */
public abstract class Camera {
	public final Vector3 a = new Vector3();
	public final Vector3 b = new Vector3(0, 0, -1);
	public final Vector3 c = new Vector3(0, 1, 0);
	public final Matrix4 e = new Matrix4();
	public float h = 1;

	/** Updates the view matrix from position, direction and up. */
	public void a() {
		// Only the view matrix is built; no projection or combined matrix exists here, unlike the
		// engine's camera.
		Vector3 f = normalized(b);
		Vector3 s = normalized(cross(f, c));
		Vector3 u = cross(s, f);
		e.a(new float[] { s.a, u.a, -f.a, 0, s.b, u.b, -f.b, 0, s.c, u.c, -f.c, 0,
				-(s.a * a.a + s.b * a.b + s.c * a.c), -(u.a * a.a + u.b * a.b + u.c * a.c), f.a * a.a + f.b * a.b + f.c * a.c, 1 });
	}

	/** Applies the camera to the GL: loads the view matrix as last updated. */
	public void a(GL10 gl) {
		gl.c(e.b);
	}

	/** Turns the camera to look at a point. */
	public void a(float x, float y, float z) {
		Vector3 dir = normalized(new Vector3(x - a.a, y - a.b, z - a.c));
		if (dir.a == 0 && dir.b == 0 && dir.c == 0)
			return;
		Vector3 right = normalized(cross(dir, c));
		if (right.a != 0 || right.b != 0 || right.c != 0)
			c.a(normalized(cross(right, dir)));
		b.a(dir);
	}

	/** Rotates direction and up by degrees about the axis (axisX, axisY, 0). */
	public void b(float degrees, float axisX, float axisY) {
		Vector3 k = normalized(new Vector3(axisX, axisY, 0));
		rotate(b, k, degrees);
		rotate(c, k, degrees);
	}

	/** Moves the camera. */
	public void c(float x, float y, float z) {
		a.b(x, y, z);
	}

	private static void rotate(Vector3 v, Vector3 k, float degrees) {
		double r = Math.toRadians(degrees);
		float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		Vector3 kxv = cross(k, v);
		float kdv = k.a * v.a + k.b * v.b + k.c * v.c;
		v.a(v.a * cos + kxv.a * sin + k.a * kdv * (1 - cos), v.b * cos + kxv.b * sin + k.b * kdv * (1 - cos),
				v.c * cos + kxv.c * sin + k.c * kdv * (1 - cos));
	}

	static Vector3 cross(Vector3 u, Vector3 v) {
		return new Vector3(u.b * v.c - u.c * v.b, u.c * v.a - u.a * v.c, u.a * v.b - u.b * v.a);
	}

	static Vector3 normalized(Vector3 v) {
		float len = (float) Math.sqrt(v.a * v.a + v.b * v.b + v.c * v.c);
		return len == 0 ? v.a() : v.a().a(1f / len);
	}
}
