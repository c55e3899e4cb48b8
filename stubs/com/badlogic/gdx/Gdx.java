package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/**
 * Stand-in for the engine's global access points, set by a backend: a the application, b the
 * graphics, d the input, e the files, f and g the GL.
 */
public final class Gdx {
	public static Application a;
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static GL10 f;
	public static GL10 g;

	private Gdx() {
	}
}
