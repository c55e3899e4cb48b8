package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/**
 * Stand-in for the engine's global access points, set by a backend: app the application,
 * graphics the graphics, input the input, files the files, f and g the GL.
 */
public final class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static GL10 f;
	public static GL10 g;

	private Gdx() {
	}
}
