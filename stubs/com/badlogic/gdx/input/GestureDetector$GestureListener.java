package com.badlogic.gdx.input;

/**
 * Stand-in for the engine's gesture callbacks. The detector here reports only zooms:
 * a(change, distance) when the distance between two fingers changes.
 */
public interface GestureDetector$GestureListener {
	boolean a();

	boolean b();

	boolean c();

	boolean d();

	boolean e();

	boolean a(float x, float y);

	boolean a(int distanceChange, int distance);
}
