package com.badlogic.gdx.math;

/** Stand-in for the engine's 3D vector: a, b, c are x, y, z. */
public class Vector3 {
	public float a;
	public float b;
	public float c;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		a(x, y, z);
	}

	/** Sets the components. */
	public Vector3 a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}

	/** Copies another vector. */
	public Vector3 a(Vector3 v) {
		return a(v.a, v.b, v.c);
	}

	/** A copy of this vector. */
	public Vector3 a() {
		return new Vector3(a, b, c);
	}

	/** Scales by a factor. */
	public Vector3 a(float scalar) {
		return a(a * scalar, b * scalar, c * scalar);
	}

	/** Transforms this point by a matrix (column-major, with translation). */
	public Vector3 a(Matrix4 matrix) {
		float[] m = matrix.b;
		return a(m[0] * a + m[4] * b + m[8] * c + m[12], m[1] * a + m[5] * b + m[9] * c + m[13],
				m[2] * a + m[6] * b + m[10] * c + m[14]);
	}

	/** Adds to the components. */
	public Vector3 b(float x, float y, float z) {
		return a(a + x, b + y, c + z);
	}

	/** Subtracts another vector. */
	public Vector3 c(Vector3 v) {
		return a(a - v.a, b - v.b, c - v.c);
	}

	/** Distance to another point. */
	public float d(Vector3 v) {
		float dx = v.a - a, dy = v.b - b, dz = v.c - c;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
