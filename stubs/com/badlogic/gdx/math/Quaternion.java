package com.badlogic.gdx.math;

/** Stand-in for the engine's rotation quaternion (x, y, z, w); a new one is the identity. */
public class Quaternion {
	float x, y, z, w = 1;

	public Quaternion() {
	}

	/** The byte is ignored: the identity, as with the no-argument constructor. */
	public Quaternion(byte unused) {
	}

	/** Sets the components. */
	public Quaternion a(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
		return this;
	}

	/** Copies another quaternion. */
	public Quaternion a(Quaternion q) {
		return a(q.x, q.y, q.z, q.w);
	}

	/** A copy of this quaternion. */
	public Quaternion a() {
		return new Quaternion().a(this);
	}

	/** Normalises to unit length. */
	public Quaternion b() {
		float len = (float) Math.sqrt(x * x + y * y + z * z + w * w);
		return len == 0 ? this : a(x / len, y / len, z / len, w / len);
	}

	/** Multiplies this by q (this = this * q). */
	public Quaternion b(Quaternion q) {
		return a(w * q.x + x * q.w + y * q.z - z * q.y, w * q.y + y * q.w + z * q.x - x * q.z,
				w * q.z + z * q.w + x * q.y - y * q.x, w * q.w - x * q.x - y * q.y - z * q.z);
	}

	/** Resets to the identity. */
	public Quaternion d() {
		return a(0, 0, 0, 1);
	}
}
