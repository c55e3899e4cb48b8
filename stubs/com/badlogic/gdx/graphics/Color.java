package com.badlogic.gdx.graphics;

/** Stand-in for the engine's colours packed into one float (ABGR bits). */
public final class Color {
	private Color() {
	}

	/** Packs an opaque colour from 0..255 components. */
	public static float a(int r, int g, int b) {
		return Float.intBitsToFloat(((255 << 24) | (b << 16) | (g << 8) | r) & 0xfeffffff);
	}

	/** Packed opaque white. */
	public static float b() {
		return a(255, 255, 255);
	}
}
