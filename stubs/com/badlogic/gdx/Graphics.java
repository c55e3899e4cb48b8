package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/** Stand-in for the engine's graphics: the GL, the surface size and the frame time. */
public interface Graphics {
	/** The GL 1.x interface. */
	GL10 getGL10();

	/** Seconds since the previous frame. */
	float getDeltaTime();

	int getWidth();

	int getHeight();

	/** Restarts the frame clock: the next frame counts no elapsed time. */
	void j();
}
