package com.badlogic.gdx.graphics.g3d.decals;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

/** Stand-in for the engine's decal: a textured quad that keeps its position, rotation, size and colour. */
public class Decal {
	private final Vector3 position = new Vector3();
	private final Quaternion rotation = new Quaternion();
	private final DecalMaterial material = new DecalMaterial();
	private final float[] color = { 1, 1, 1, 1 };
	private TextureRegion region;
	float width = 1;
	float height = 1;
	float scale = 1;

	/** A new decal showing the region, drawn without blending. */
	public static Decal c(TextureRegion region) {
		Decal decal = new Decal();
		decal.region = region;
		return decal;
	}

	/** A new decal showing an atlas region. */
	public static Decal b(TextureAtlas.AtlasRegion region) {
		return c(region);
	}

	public void a(float x, float y, float z) {
		position.a(x, y, z);
	}

	public void d(float x) {
		position.a = x;
	}

	public void e(float y) {
		position.b = y;
	}

	public void f(float z) {
		position.c = z;
	}

	public float b() {
		return position.a;
	}

	public float c() {
		return position.b;
	}

	public float d() {
		return position.c;
	}

	/** The position itself. */
	public Vector3 e() {
		return position;
	}

	/** Sets the width. */
	public void i(float width) {
		this.width = width;
	}

	/** Sets the height. */
	public void h(float height) {
		this.height = height;
	}

	/** Sets the scale. */
	public void g(float scale) {
		this.scale = scale;
	}

	/** Rotates about the x axis by degrees. */
	public void a(float degrees) {
		rotate(1, 0, 0, degrees);
	}

	/** Rotates about the y axis by degrees. */
	public void b(float degrees) {
		rotate(0, 1, 0, degrees);
	}

	/** Rotates about the z axis by degrees. */
	public void c(float degrees) {
		rotate(0, 0, 1, degrees);
	}

	private void rotate(float x, float y, float z, float degrees) {
		double half = Math.toRadians(degrees) / 2;
		float s = (float) Math.sin(half);
		rotation.b(new Quaternion().a(x * s, y * s, z * s, (float) Math.cos(half)));
	}

	/** The rotation itself. */
	public Quaternion a() {
		return rotation;
	}

	/** Turns the decal to face a point, keeping up as its top. */
	public void a(Vector3 target, Vector3 up) {
		float[] f = unit(target.a - position.a, target.b - position.b, target.c - position.c);
		float[] r = unit(up.b * f[2] - up.c * f[1], up.c * f[0] - up.a * f[2], up.a * f[1] - up.b * f[0]);
		float[] u = { f[1] * r[2] - f[2] * r[1], f[2] * r[0] - f[0] * r[2], f[0] * r[1] - f[1] * r[0] };
		float trace = r[0] + u[1] + f[2];
		if (trace > 0) {
			float s = (float) Math.sqrt(trace + 1) * 2;
			rotation.a((u[2] - f[1]) / s, (f[0] - r[2]) / s, (r[1] - u[0]) / s, s / 4);
		} else if (r[0] > u[1] && r[0] > f[2]) {
			float s = (float) Math.sqrt(1 + r[0] - u[1] - f[2]) * 2;
			rotation.a(s / 4, (u[0] + r[1]) / s, (f[0] + r[2]) / s, (u[2] - f[1]) / s);
		} else if (u[1] > f[2]) {
			float s = (float) Math.sqrt(1 + u[1] - r[0] - f[2]) * 2;
			rotation.a((u[0] + r[1]) / s, s / 4, (f[1] + u[2]) / s, (f[0] - r[2]) / s);
		} else {
			float s = (float) Math.sqrt(1 + f[2] - r[0] - u[1]) * 2;
			rotation.a((f[0] + r[2]) / s, (f[1] + u[2]) / s, s / 4, (r[1] - u[0]) / s);
		}
	}

	private static float[] unit(float x, float y, float z) {
		float len = (float) Math.sqrt(x * x + y * y + z * z);
		return len == 0 ? new float[] { x, y, z } : new float[] { x / len, y / len, z / len };
	}

	public void a(float r, float g, float b, float a) {
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	/** Draws the decal with alpha blending. */
	public void f() {
		material.blended = true;
	}

	public void a(TextureRegion region) {
		this.region = region;
	}

	public TextureRegion h() {
		return region;
	}

	public DecalMaterial i() {
		return material;
	}
}
