package com.badlogic.gdx.math;

/** Stand-in for the engine's math helpers. */
public final class MathUtils {
	private MathUtils() {
	}

	/** Clamps value into [min, max]. */
	public static float clamp(float value, float min, float max) {
		return value < min ? min : value > max ? max : value;
	}

	/** Sine of an angle in degrees. */
	public static float sinDeg(float degrees) {
		// Exact, unlike libgdx, which looks sines and cosines up in a table.
		return (float) Math.sin(Math.toRadians(degrees));
	}

	/** Cosine of an angle in degrees. */
	public static float cosDeg(float degrees) {
		return (float) Math.cos(Math.toRadians(degrees));
	}
}
