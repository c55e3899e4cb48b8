package com.badlogic.gdx.graphics;

/** Stand-in for the engine's perspective camera; o is the field of view in degrees. */
public class PerspectiveCamera extends Camera {
	/**
	 * No projection uses these, unlike in the engine.
	 */
	public float o = 67;
	final float viewportWidth;
	final float viewportHeight;

	public PerspectiveCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}
}
