package com.badlogic.gdx.backends.android.livewallpaper;

import android.os.SystemClock;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL10;

/** Stand-in for the live-wallpaper backend's graphics: the surface size and the time between frames, with a GL that draws nothing. */
public class AndroidGraphicsLW implements Graphics {
	final GL10 gl = new GL10() {
	};
	int width;
	int height;
	private float delta;
	private long lastFrame = -1;

	@Override
	public GL10 getGL10() {
		return gl;
	}

	@Override
	public float getDeltaTime() {
		return delta;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void j() {
		lastFrame = -1;
	}

	/** Measures the time since the previous frame, on the system's uptime clock. */
	void frame() {
		long now = SystemClock.uptimeMillis();
		delta = lastFrame < 0 ? 0 : (now - lastFrame) / 1000f;
		lastFrame = now;
	}
}
