package com.badlogic.gdx.input;

import com.badlogic.gdx.InputAdapter;

/**
 * Stand-in for the engine's gesture detector: it follows the first two pointers and, while both
 * are down, reports each change of the distance between them to its listener.
 */
public class GestureDetector extends InputAdapter {
	private final GestureDetector.GestureListener listener;
	private final float[][] points = new float[2][];
	private float distance = -1;

	public GestureDetector(GestureDetector.GestureListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (pointer > 1)
			return false;
		points[pointer] = new float[] { x, y };
		distance = distance();
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (pointer > 1 || points[pointer] == null)
			return false;
		points[pointer] = new float[] { x, y };
		float now = distance();
		int change = Math.round(now - distance);
		if (distance < 0 || now < 0 || change == 0)
			return false;
		distance = now;
		return listener.zoom(change, Math.round(now));
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (pointer > 1)
			return false;
		points[pointer] = null;
		distance = -1;
		return false;
	}

	private float distance() {
		if (points[0] == null || points[1] == null)
			return -1;
		return (float) Math.hypot(points[0][0] - points[1][0], points[0][1] - points[1][1]);
	}

	/**
	 * Stand-in for the engine's gesture callbacks. The detector here reports only zooms:
	 * zoom(change, distance) when the distance between two fingers changes.
	 */
	public interface GestureListener {
		boolean a();

		boolean b();

		boolean c();

		boolean d();

		boolean e();

		boolean a(float x, float y);

		boolean zoom(int distanceChange, int distance);
	}
}
