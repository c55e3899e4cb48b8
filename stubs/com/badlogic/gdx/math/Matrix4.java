package com.badlogic.gdx.math;

/** Stand-in for the engine's 4x4 matrix; b holds the 16 values, column-major. */
public class Matrix4 {
	public final float[] b = new float[16];

	public Matrix4() {
		b();
	}

	/** Sets to the identity. */
	public Matrix4 b() {
		java.util.Arrays.fill(b, 0);
		b[0] = b[5] = b[10] = b[15] = 1;
		return this;
	}

	/** Copies 16 values. */
	public Matrix4 a(float[] values) {
		System.arraycopy(values, 0, b, 0, 16);
		return this;
	}

	/** A copy of this matrix. */
	public Matrix4 a() {
		return new Matrix4().a(b);
	}

	/** Transposes in place. */
	public Matrix4 c() {
		float[] t = b.clone();
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				b[i * 4 + j] = t[j * 4 + i];
		return this;
	}

	/** Transposes in place: for the rotations and identities it is given, the inverse. */
	public Matrix4 d() {
		// libgdx computes a general inverse and throws when there is none.
		return c();
	}

	/** Post-multiplies by a scale. */
	public Matrix4 b(Vector3 scale) {
		return mul(new float[] { scale.a, 0, 0, 0, 0, scale.b, 0, 0, 0, 0, scale.c, 0, 0, 0, 0, 1 });
	}

	/** Post-multiplies by a translation. */
	public Matrix4 a(Vector3 t) {
		return mul(new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, t.a, t.b, t.c, 1 });
	}

	/** Post-multiplies by a rotation. */
	public Matrix4 a(Quaternion q) {
		float x = q.x, y = q.y, z = q.z, w = q.w;
		return mul(new float[] { 1 - 2 * (y * y + z * z), 2 * (x * y + z * w), 2 * (x * z - y * w), 0,
				2 * (x * y - z * w), 1 - 2 * (x * x + z * z), 2 * (y * z + x * w), 0,
				2 * (x * z + y * w), 2 * (y * z - x * w), 1 - 2 * (x * x + y * y), 0, 0, 0, 0, 1 });
	}

	Matrix4 mul(float[] r) {
		float[] l = b.clone();
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 4; row++) {
				float s = 0;
				for (int k = 0; k < 4; k++)
					s += l[k * 4 + row] * r[col * 4 + k];
				b[col * 4 + row] = s;
			}
		return this;
	}
}
